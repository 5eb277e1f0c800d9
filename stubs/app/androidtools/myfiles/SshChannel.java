package app.androidtools.myfiles;

import net.schmizz.sshj.connection.ConnectionException;
import net.schmizz.sshj.connection.channel.AbstractChannel;
import net.schmizz.sshj.transport.TransportException;

/**
 * Stand-in for sshj's AbstractChannel, whose whileOpen a stream outside its package can't call:
 * its own and its recipient's channel numbers, whether it is open, and the writes that it runs
 * while open.
 */
public class SshChannel {
    public final int id;
    public final int recipient;
    public volatile boolean open = true;

    public SshChannel(int id, int recipient) {
        this.id = id;
        this.recipient = recipient;
    }

    public int getID() {
        return id;
    }

    public int getRecipient() {
        return recipient;
    }

    public boolean isOpen() {
        return open;
    }

    /** Runs the write while the channel is open; false when it is closed. */
    public synchronized boolean whileOpen(AbstractChannel.TransportRunnable task) throws TransportException, ConnectionException {
        if (!open) {
            return false;
        }
        task.run();
        return true;
    }
}
