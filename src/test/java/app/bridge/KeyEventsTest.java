/*
 * Checks how PluginHandler turns Android key events into maps sent over a key channel, and channel
 * replies into the callback's handled flag. The channel's sender records each message together
 * with its reply adapter, so a test can answer later and in any order. The callback collects the
 * flags in the order the answers arrive.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventsTest {
    private final List<Map> sent = new ArrayList<>();
    private final List<results.ReplyAdapter> replies = new ArrayList<>();
    private final List<Boolean> answers = new ArrayList<>();
    private final keys.ResponseCallback callback = new keys.ResponseCallback() {
        @Override
        public void respond(boolean handled) {
            answers.add(handled);
        }
    };
    /**
     * Messages and reply adapters are stored at the same index, so sent.get(i) is answered through
     * replies.get(i).
     */
    private final PluginHandler handler = new PluginHandler(new support.KeyChannel((m, r) -> {
        sent.add((Map) m);
        replies.add(r);
    }));

    @Test
    public void roundTrip() {
        // The arguments are down time, event time, action 0 (down), key code, repeat 3, meta 0,
        // device 4, scan code 30, flags 8 and source 257; the expected map echoes them, with 'a'
        // as code point 97.
        handler.handleEvent(new KeyEvent(1, 2, 0, KeyEvent.KEYCODE_A, 3, 0, 4, 30, 8, 257), callback);
        // Copying into a TreeMap sorts the keys, so the string does not depend on the order of the
        // sent map.
        assertEquals("{character=a, codePoint=97, deviceId=4, flags=8, keyCode=29, keymap=android, metaState=0, "
                + "plainCodePoint=97, repeatCount=3, scanCode=30, source=257, type=keydown}",
                new TreeMap(sent.get(0)).toString());
        handler.handleEvent(new KeyEvent(1, KeyEvent.KEYCODE_A), callback);
        assertEquals("keyup", sent.get(1).get("type"));
        // A reply of handled true gives true, and a null reply gives false, so a missing answer
        // counts as not handled.
        replies.get(0).reply(Collections.singletonMap("handled", true));
        replies.get(1).reply(null);
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void otherAction() {
        // ACTION_MULTIPLE is neither down nor up, so the callback gets false at once and nothing
        // is sent.
        handler.handleEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), callback);
        assertEquals(Arrays.asList(false), answers);
        assertEquals(0, sent.size());
    }

    @Test
    public void deadKey() {
        // The test keymap has no dead keys: this key reports an acute accent.
        handler.handleEvent(new KeyEvent(0, KeyEvent.KEYCODE_APOSTROPHE) {
            @Override
            public int getUnicodeChar() {
                return KeyCharacterMap.COMBINING_ACCENT | '\u00b4';
            }
        }, callback);
        // The first E follows the dead accent and is sent combined as é; the second E comes out
        // plain, showing the pending accent is used up by one key.
        KeyEvent e = new KeyEvent(0, KeyEvent.KEYCODE_E);
        handler.handleEvent(e, callback);
        handler.handleEvent(e, callback);
        String chars = "";
        for (Map m : sent) {
            chars += m.get("character");
        }
        assertEquals("\u00b4\u00e9e", chars);
    }
}
