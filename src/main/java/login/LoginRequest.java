package login;

public final class LoginRequest {}
