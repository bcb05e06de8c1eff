package jobs;

public final class ShareTask {
    public scopes.Scope scope;
}
