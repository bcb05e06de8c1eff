/*
 * Combines a dead-key accent with the following character through Android's KeyCharacterMap,
 * keeping the pending accent between calls.
 */
package callbacks;

import android.view.KeyCharacterMap;

public final class CharacterCombiner {
    /**
     * Pending accent, 0 when none.
     */
    private int accent;

    // An accent is kept (and sent as itself) until the next character; with no such combination
    // that character is sent unchanged.
    public Character combine(int codePoint) {
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            return (char) accent;
        }
        if (accent != 0) {
            int dead = KeyCharacterMap.getDeadChar(accent, codePoint);
            // Cleared whether or not the pair combined, so an accent affects at most one following
            // character.
            accent = 0;
            if (dead != 0) {
                codePoint = dead;
            }
        }
        return (char) codePoint;
    }
}
