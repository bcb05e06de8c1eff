package identity;

import android.os.Binder;

public final class AuthorizationCallbacks extends Binder {
    public AuthorizationCallbacks(IdentityClient client, tasks.TaskSource source, int kind) {}
}
