package fonts;

public final class FailureTask implements Runnable {
    public FailureTask(androidx.lifecycle.x callback, int reason) {}

    public void run() {}
}
