/*
 * One shared instance holding whatever object is current; holder returns that same instance.
 */
package accounts;

public final class TokenStore {
    public static final TokenStore shared = new TokenStore();
    public Object current;

    public TokenStore holder() { return this; }
}
