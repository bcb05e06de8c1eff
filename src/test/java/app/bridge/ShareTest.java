/*
 * Tests the share call path: PluginHandler dispatches a method call, runs the share inside a scope
 * on a given executor, and reports to a CallResult. Rec appends every answer to got and releases
 * its latch on the first one. A test can therefore wait for an asynchronous answer and would also
 * see a second answer. The executor controls timing: a single thread blocked by a gate shows the
 * share is deferred, while Runnable::run runs it inline.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    static class Rec implements results.CallResult {
        /**
         * Appends instead of replacing, so a second answer to the same result would show up in
         * got.
         */
        String got = "";
        CountDownLatch done = new CountDownLatch(1);

        void put(String s) {
            got += s;
            done.countDown();
        }

        public void success(Object o) {
            put("ok" + o);
        }

        public void error(String code) {
            put("e:" + code);
        }

        public void notImplemented() {
            put("ni");
        }
    }

    Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the pending result while a share is in flight; it must be null again once the share
     * has answered.
     */
    holders.ResultHolder holder = new holders.ResultHolder(null);

    PluginHandler handler(Executor executor) {
        return new PluginHandler(new jobs.ShareTask(app, new scopes.Scope(executor)), holder);
    }

    @Test
    public void shareRunsInScope() throws Exception {
        var executor = Executors.newSingleThreadExecutor();
        var gate = new CountDownLatch(1);
        // Holds the scope's thread so the share runs only after handleCall returns.
        executor.submit(() -> gate.await(5, TimeUnit.SECONDS));
        Rec r = new Rec();
        // Nothing has answered right after handleCall, because the share is queued behind the
        // gate.
        handler(executor).handleCall(new core.Call("share", Map.of("text", "hi", "subject", "sub")), r);
        assertEquals("", r.got);
        gate.countDown();
        assertTrue(r.done.await(5, TimeUnit.SECONDS));
        assertEquals("ok", r.got);
        assertNull(holder.pending);
        // The started chooser wraps a SEND intent that carries the text and subject arguments.
        var chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("sub", send.getStringExtra(Intent.EXTRA_SUBJECT));
        executor.shutdown();
    }

    @Test
    public void errorPaths() {
        var h = handler(Runnable::run);
        Rec failed = new Rec();
        // A non-string text makes the share fail, and the failure is answered as an error code.
        h.handleCall(new core.Call("share", Map.of("text", 1)), failed);
        assertTrue(failed.got.startsWith("e:"));
        Rec first = new Rec();
        // An unknown method answers notImplemented.
        h.handleCall(new core.Call("other", Map.of()), first);
        assertEquals("ni", first.got);
        // The second unknown call answers its own new Rec, so first still holds a single "ni".
        h.handleCall(new core.Call("other", Map.of()), new Rec());
        assertEquals("ni", first.got);
        try {
            // Non-map arguments throw IllegalArgumentException out of handleCall instead of
            // reaching the result.
            h.handleCall(new core.Call("share", "x"), new Rec());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Map arguments expected", e.getMessage());
        }
    }
}
