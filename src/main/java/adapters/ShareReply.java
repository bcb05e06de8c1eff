/*
 * Delivers a share's outcome to the Flutter result the share was called with, after clearing the
 * pending result kept in the handler's ResultHolder. ShareBlock calls answer once per share, with
 * the failure or with null.
 */
package adapters;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

public final class ShareReply {
    private final app.bridge.PluginHandler handler;
    private final results.CallResult result;

    public ShareReply(app.bridge.PluginHandler handler, int kind, results.CallResult result) {
        this.handler = handler;
        this.result = result;
    }

    // The pending result is cleared before the answer, so whoever the answer wakes sees it gone.
    // Success carries the chosen target ("" when none was reported).
    public void answer(RuntimeException failure) {
        ((holders.ResultHolder) handler.secondary).pending = null;
        if (failure != null) {
            // The failure's message becomes the error code, and the success branch is skipped.
            result.error(failure.getMessage());
            return;
        }
        result.success(SharePlusPendingIntent.a);
    }
}
