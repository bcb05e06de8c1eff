package login;

public final class LoginSession {
    public static LoginSession getInstance() { return null; }
}
