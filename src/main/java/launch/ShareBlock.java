/*
 * Runs one share: builds a plain-text send intent from the call's map, wraps it in a system
 * chooser, starts it, and answers through ShareReply exactly once on either path.
 */
package launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public final class ShareBlock implements Runnable {
    private final jobs.ShareTask task;
    private final adapters.ShareReply reply;
    private final Map map;

    // completion is not used.
    public ShareBlock(jobs.ShareTask task, adapters.ShareReply reply, Map map, Runnable completion) {
        this.task = task;
        this.reply = reply;
        this.map = map;
    }

    public void run() {
        try {
            // Text and subject are read as strings; a missing key leaves that extra null.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, (String) map.get("text"))
                    .putExtra(Intent.EXTRA_SUBJECT, (String) map.get("subject"));
            Intent chooser = Intent.createChooser(send, null);
            Context context = task.context;
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android refuses the start.
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            reply.answer(e);
            return;
        }
        // Answered outside the try, so an exception thrown by the success answer is not reported a
        // second time as an error.
        reply.answer(null);
    }
}
