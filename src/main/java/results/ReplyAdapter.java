package results;

public final class ReplyAdapter {
    public ReplyAdapter(int kind, Object target) {}
}
