package launch;

import java.util.Map;

public final class ShareBlock implements Runnable {
    public ShareBlock(jobs.ShareTask task, adapters.ShareReply reply, Map map, Runnable completion) {}

    public void run() {}
}
