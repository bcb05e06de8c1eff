/*
 * Carries an existing registry's two maps into a new handler; the registry test shows that the new
 * handler's additions leave the old map unchanged.
 */
package core;

import java.util.Map;

public final class RegistryMaps {
    public final Map factories;
    public final Map wrappers;

    // Takes a kind-9 handler's maps: primary holds the factories, secondary the wrappers.
    public RegistryMaps(Map factories, Map wrappers) {
        this.factories = factories;
        this.wrappers = wrappers;
    }
}
