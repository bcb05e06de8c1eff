package login;

import android.os.Bundle;

public abstract class WebLoginMethod {
    public void onWebDialogComplete(LoginRequest request, Bundle values, accounts.LoginError error) {}
}
