/*
 * Runs three host flows end to end under Robolectric: a share answered asynchronously, a key event
 * round-tripped through a stub sender, and an AES-CMAC PRF. Each flow prints its outcome instead
 * of asserting it.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Plays the hosts: the Flutter engine calls share and sends a key event; a caller asks for a PRF. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The answer arrives on the scope's executor thread, so a future hands it back to the test
        // thread.
        CompletableFuture<Object> shared = new CompletableFuture<>();
        PluginHandler share = new PluginHandler(new jobs.ShareTask(context, new scopes.Scope(Executors.newSingleThreadExecutor())),
                new holders.ResultHolder(new callbacks.CallbackRegistry()));
        share.handleCall(new core.Call("share", Map.of("text", "Hello", "subject", "Greeting")), new results.CallResult() {
            public void success(Object result) { shared.complete("success " + result); }
            public void error(String code) { shared.complete("error " + code); }
            public void notImplemented() { shared.complete("not implemented"); }
        });
        // Waiting is needed because the share runs on another thread; ten seconds bounds a hang.
        Object answer = shared.get(10, TimeUnit.SECONDS);
        // The application context is not an Activity, so the chooser is started with
        // FLAG_ACTIVITY_NEW_TASK; Robolectric records the start for inspection here.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser carries the original send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("share: " + answer + "; started " + chooser.getAction() + " with "
                + send.getStringExtra(Intent.EXTRA_TEXT));

        // The stub sender replies at once with handled set to true, which the callback below
        // should print.
        PluginHandler keys = new PluginHandler(new support.KeyChannel((message, reply) -> {
            System.out.println("key event sent: " + message);
            reply.reply(Map.of("handled", true));
        }));
        keys.handleEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), new keys.ResponseCallback() {
            public void respond(boolean handled) { System.out.println("key event handled: " + handled); }
        });

        byte[] key = java.util.HexFormat.of().parseHex("2b7e151628aed2a6abf7158809cf4f3c");
        // Same key as the CMAC tests; 16 bytes is the full CMAC output.
        byte[] prf = new PluginHandler(key, new org.bouncycastle.jce.provider.BouncyCastleProvider()).compute("message".getBytes(), 16);
        System.out.println("AES-CMAC PRF: " + java.util.HexFormat.of().formatHex(prf));
    }
}
