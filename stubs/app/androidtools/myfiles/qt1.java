package app.androidtools.myfiles;

/** Stand-in for sshj's Window: how many bytes the other side still takes, and the largest packet. */
public class qt1 {
    public long size;
    public final int maxPacketSize;

    public qt1(long size, int maxPacketSize) {
        this.size = size;
        this.maxPacketSize = maxPacketSize;
    }

    /** Stand-in for sshj's Window.Remote: the window of the channel's other side. */
    public static class b extends qt1 {
        public b(long size, int maxPacketSize) {
            super(size, maxPacketSize);
        }

        /** Uses up the window by what was sent. */
        public synchronized void a(long length) {
            size -= length;
        }

        public int c() {
            return maxPacketSize;
        }

        public synchronized long d() {
            return size;
        }

        /** The other side grows the window. */
        public synchronized void expand(long length) {
            size += length;
            notifyAll();
        }

        /** Waits until the window is larger than the given size. */
        public synchronized long e(long than) throws nl1 {
            while (size <= than) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new nl1("interrupted while waiting for the window");
                }
            }
            return size;
        }
    }
}
