package login;

public final class LoginResultCallback {
    public LoginResultCallback(LoginSession session, holders.ResultHolder holder) {}
}
