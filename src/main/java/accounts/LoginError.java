/*
 * Unchecked error carrying a login failure's message; web login passes that message on under
 * "error".
 */
package accounts;

public class LoginError extends RuntimeException {
    public LoginError(String message) {
        super(message);
    }
}
