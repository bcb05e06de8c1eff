/*
 * Manager tied to a parent page; each one builds its own PluginHandler dispatcher and passes
 * itself in.
 */
package fragments;

public final class PageManager {
    public final Page parent;
    public final app.bridge.PluginHandler dispatcher = new app.bridge.PluginHandler(this);

    public PageManager(Page parent) {
        this.parent = parent;
    }
}
