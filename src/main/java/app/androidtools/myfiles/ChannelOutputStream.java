package app.androidtools.myfiles;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An OutputStream over one channel. Bytes collect in a single reusable data packet and go out in
 * frames no larger than flow control allows. Public writes hold the stream's lock.
 */
public final class ChannelOutputStream extends OutputStream implements fu {
    public AtomicBoolean closed;
    public final qt1.b flowControl;
    public final i0 channel;
    public g91 pendingError;
    public final ll1 sessionOwner;
    public final byte[] singleByte = new byte[1];
    public final Buffer writer = new Buffer();

    public final class Buffer {
        public final i0.b flushTask;
        public final h91 packet;
        /**
         * Offset where the frame header is rewritten before every send.
         */
        public final int packetStart;
        public final int dataStart;
        public final nb.b overflow = new nb.b();

        public Buffer() {
            h91 dataPacket = new h91(fn0.CHANNEL_DATA);
            this.packet = dataPacket;
            this.packetStart = dataPacket.O();
            // Reserves room for the header that writeFrames fills in.
            dataPacket.v(0L);
            dataPacket.v(0L);
            // Payload starts here, so Q() - dataStart is the number of bytes buffered.
            this.dataStart = dataPacket.Q();
            this.flushTask = new i0.b() {
                @Override
                public void run() throws nl1 {
                    ChannelOutputStream.getSessionOwner(ChannelOutputStream.this).T((h91) Buffer.this.packet);
                }
            };
        }

        /**
         * Sends `level` buffered bytes in frames of at most min(c(), window). With a zero window
         * and actualKiB false, it returns false and leaves the data buffered; with true, it asks
         * e() for a window. Example: 5000 bytes with c() = 4096 gives a 4096-byte frame, then a
         * 904-byte frame.
         */
        public boolean writeFrames(int level, boolean actualKiB) throws nl1 {
            while (level > 0) {
                long channelFull = ChannelOutputStream.getFlowControl(ChannelOutputStream.this).d();
                if (channelFull == 0) {
                    if (!actualKiB) {
                        return false;
                    }
                    channelFull = ChannelOutputStream.getFlowControl(ChannelOutputStream.this).e(channelFull);
                }
                int min = Math.min(level, (int) Math.min(ChannelOutputStream.getFlowControl(ChannelOutputStream.this).c(), channelFull));
                h91 frame = this.packet;
                frame.R(this.packetStart);
                frame.S(fn0.CHANNEL_DATA);
                frame.w(ChannelOutputStream.getChannel(ChannelOutputStream.this).B0());
                long length = min;
                frame.v(length);
                frame.R(this.dataStart + min);
                level -= min;
                // The packet is reused after sending, so bytes past this frame's end are copied
                // into overflow and appended back once the packet is reset.
                if (level > 0) {
                    this.overflow.q(frame.a(), frame.Q(), level);
                }
                // d1 returning false means the channel will not take the send, which is reported
                // as a closed stream.
                if (!ChannelOutputStream.getChannel(ChannelOutputStream.this).d1(this.flushTask)) {
                    ChannelOutputStream.throwClosed();
                }
                // The window is charged only after the frame is queued.
                ChannelOutputStream.getFlowControl(ChannelOutputStream.this).a(length);
                frame.P(this.packetStart);
                frame.R(this.dataStart);
                if (level > 0) {
                    frame.j(this.overflow);
                    this.overflow.c();
                }
            }
            return true;
        }

        public boolean flush2(boolean actualBytes) throws nl1 {
            h91 frame = this.packet;
            return writeFrames(frame.Q() - this.dataStart, actualBytes);
        }

        public int write2(byte[] bytes, int offset, int length) throws nl1 {
            h91 frame = this.packet;
            // If the buffer already holds c() bytes, it flushes and returns 0 so the caller loops.
            // Otherwise it copies up to the space left; for example, c() 4096, buffered 4000 and
            // length 500 copies 96.
            int buffered = frame.Q() - this.dataStart;
            if (buffered >= ChannelOutputStream.getFlowControl(ChannelOutputStream.this).c()) {
                writeFrames(buffered, true);
                return 0;
            }
            int min = Math.min(length, ChannelOutputStream.getFlowControl(ChannelOutputStream.this).c() - buffered);
            frame.q(bytes, offset, min);
            return min;
        }
    }

    public ChannelOutputStream(i0 channel, ll1 sessionOwner, qt1.b flowControl) {
        this.channel = channel;
        this.sessionOwner = sessionOwner;
        this.flowControl = flowControl;
        this.closed = new AtomicBoolean(false);
    }

    public static ll1 getSessionOwner(ChannelOutputStream channelOutputStream) {
        return channelOutputStream.sessionOwner;
    }

    public static qt1.b getFlowControl(ChannelOutputStream channelOutputStream) {
        return channelOutputStream.flowControl;
    }

    public static i0 getChannel(ChannelOutputStream channelOutputStream) {
        return channelOutputStream.channel;
    }

    public static void throwClosed() {
        throwClosed2();
    }

    public static Buffer getWriter(ChannelOutputStream channelOutputStream) {
        return channelOutputStream.writer;
    }

    public final void checkNotClosed() {
        try {
            // A stored pendingError is thrown in preference to the generic "Stream closed".
            if (this.closed.get() || !this.channel.r()) {
                g91 error = this.pendingError;
                if (error != null) {
                    throw error;
                }
                throwClosed2();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public synchronized void close() throws nl1 {
        // Only the first close queues the final flush and EOF. flush2(false) does not ask for
        // window: with a zero window, writeFrames returns false and the EOF packet is still sent.
        if (!this.closed.getAndSet(true)) {
            this.channel.d1(new i0.b() {
                @Override
                public void run() throws nl1 {
                    ChannelOutputStream.getWriter(ChannelOutputStream.this).flush2(false);
                    ll1 sessionOwner = ChannelOutputStream.getSessionOwner(ChannelOutputStream.this);
                    h91 eofPacket = new h91(fn0.CHANNEL_EOF);
                    sessionOwner.T((h91) eofPacket.v(ChannelOutputStream.getChannel(ChannelOutputStream.this).B0()));
                }
            });
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public synchronized void flush() throws nl1 {
        checkNotClosed();
        this.writer.flush2(true);
    }

    @Override // app.androidtools.myfiles.fu
    public synchronized void i(g91 error) {
        // Recorded so checkNotClosed rethrows this error once the stream or channel is closed.
        this.pendingError = error;
    }

    @Override // java.lang.Object
    public String toString() {
        return "< ChannelOutputStream for Channel #" + this.channel.i0() + " >";
    }

    @Override // java.io.OutputStream
    public synchronized void write(int b) throws nl1 {
        // The shared one-byte array is reused; the method's lock keeps concurrent writers from
        // overwriting it.
        byte[] buffer = this.singleByte;
        buffer[0] = (byte) b;
        write(buffer, 0, 1);
    }

    public static void throwClosed2() {
        try {
            throw new ji("Stream closed");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.io.OutputStream
    public synchronized void write(byte[] bytes, int offset, int length) throws nl1 {
        checkNotClosed();
        // Loops until every byte is accepted; a 0 from write2 means it flushed instead of copying.
        while (length > 0) {
            int written = this.writer.write2(bytes, offset, length);
            offset += written;
            length -= written;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
