/*
 * Holds a single token string, set directly by whoever fills it.
 */
package accounts;

public final class IdToken {
    public String token;
}
