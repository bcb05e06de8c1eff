/*
 * Starts with a copy of another Extras' entries, so later changes here don't touch the original's
 * map.
 */
package extras;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        entries.putAll(initial.entries);
    }
}
