/*
 * Carries the context a share starts activities from and the scope its work runs in.
 */
package jobs;

import android.content.Context;

public final class ShareTask {
    public final Context context;
    public scopes.Scope scope;

    public ShareTask(Context context, scopes.Scope scope) {
        this.context = context;
        this.scope = scope;
    }
}
