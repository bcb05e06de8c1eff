/*
 * Plain holder for a login's session token and its grants, filled field by field by LoginSession
 * after a successful login.
 */
package accounts;

import java.util.Date;
import java.util.Set;

public final class SessionToken {
    public String token;
    public String userId;
    public Date expires;
    public String applicationId;
    public Date lastRefresh;
    public Set<String> permissions;
    public Set<String> declinedPermissions;
    public Date dataAccessExpirationTime;

    /**
     * Expired once the current time is strictly after expires.
     */
    public boolean isExpired() {
        return new Date().after(expires);
    }
}
