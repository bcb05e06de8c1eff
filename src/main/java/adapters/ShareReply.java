package adapters;

public final class ShareReply {
    public ShareReply(app.bridge.PluginHandler handler, int kind, results.CallResult result) {}
}
