package identity;

public final class AuthorizationService extends ServiceProxy {}
