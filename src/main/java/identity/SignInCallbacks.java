package identity;

import android.os.Binder;

public final class SignInCallbacks extends Binder {
    public SignInCallbacks(IdentityClient client, tasks.TaskSource source) {}

    public SignInCallbacks(IdentityClient client, tasks.TaskSource source, int kind) {}
}
