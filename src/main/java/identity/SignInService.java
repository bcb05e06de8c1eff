package identity;

public final class SignInService extends ServiceProxy {}
