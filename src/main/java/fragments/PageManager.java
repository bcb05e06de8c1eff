package fragments;

public final class PageManager {
    public Page parent;
    public app.bridge.PluginHandler dispatcher;
}
