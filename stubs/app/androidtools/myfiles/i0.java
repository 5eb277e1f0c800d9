package app.androidtools.myfiles;

/**
 * Stand-in for sshj's AbstractChannel: its own and its recipient's channel numbers, whether it is
 * open, and the write tasks that it runs while open.
 */
public class i0 {
    public final int id;
    public final int recipient;
    public volatile boolean open = true;

    /** A write that the channel runs. */
    public interface b {
        void run() throws nl1;
    }

    public i0(int id, int recipient) {
        this.id = id;
        this.recipient = recipient;
    }

    public int i0() {
        return id;
    }

    public int B0() {
        return recipient;
    }

    public boolean r() {
        return open;
    }

    /** Runs the write while the channel is open; false when it is closed. */
    public synchronized boolean d1(b task) throws nl1 {
        if (!open) {
            return false;
        }
        task.run();
        return true;
    }
}
