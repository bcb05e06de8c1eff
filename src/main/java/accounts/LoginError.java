package accounts;

public class LoginError extends RuntimeException {}
