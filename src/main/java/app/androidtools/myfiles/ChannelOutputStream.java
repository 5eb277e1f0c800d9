package app.androidtools.myfiles;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.common.ErrorNotifiable;
import net.schmizz.sshj.common.Message;
import net.schmizz.sshj.common.SSHException;
import net.schmizz.sshj.common.SSHPacket;
import net.schmizz.sshj.connection.ConnectionException;
import net.schmizz.sshj.connection.channel.AbstractChannel;
import net.schmizz.sshj.connection.channel.Window;
import net.schmizz.sshj.transport.Transport;
import net.schmizz.sshj.transport.TransportException;

/**
 * An OutputStream over one channel. Bytes collect in a single reusable data packet and go out in
 * frames no larger than flow control allows. Public writes hold the stream's lock.
 */
public final class ChannelOutputStream extends OutputStream implements ErrorNotifiable {
    public AtomicBoolean closed;
    public final Window.Remote flowControl;
    public final SshChannel channel;
    public SSHException pendingError;
    public final Transport transport;
    public final byte[] singleByte = new byte[1];
    public final DataBuffer buffer = new DataBuffer();

    public final class DataBuffer {
        public final AbstractChannel.TransportRunnable flushTask;
        public final SSHPacket packet;
        /**
         * Offset where the frame header is rewritten before every send.
         */
        public final int packetStart;
        public final int dataStart;
        public final Buffer.PlainBuffer overflow = new Buffer.PlainBuffer();

        public DataBuffer() {
            SSHPacket dataPacket = new SSHPacket(Message.CHANNEL_DATA);
            this.packet = dataPacket;
            this.packetStart = dataPacket.rpos();
            // Reserves room for the header that flush fills in.
            dataPacket.putUInt32(0L);
            dataPacket.putUInt32(0L);
            // Payload starts here, so wpos() - dataStart is the number of bytes buffered.
            this.dataStart = dataPacket.wpos();
            this.flushTask = new AbstractChannel.TransportRunnable() {
                @Override
                public void run() throws TransportException {
                    transport.write(packet);
                }
            };
        }

        /**
         * Sends `bufferSize` buffered bytes in frames of at most the largest packet and the window.
         * With a zero window and canAwaitExpansion false, it returns false and leaves the data
         * buffered; with true, it waits for the window to grow. Example: 5000 bytes with a largest
         * packet of 4096 gives a 4096-byte frame, then a 904-byte frame.
         */
        public boolean flush(int bufferSize, boolean canAwaitExpansion) throws TransportException, ConnectionException {
            while (bufferSize > 0) {
                long remoteWindowSize = flowControl.getSize();
                if (remoteWindowSize == 0) {
                    if (!canAwaitExpansion) {
                        return false;
                    }
                    remoteWindowSize = flowControl.awaitExpansion(remoteWindowSize);
                }
                int min = Math.min(bufferSize, (int) Math.min(flowControl.getMaxPacketSize(), remoteWindowSize));
                SSHPacket frame = this.packet;
                frame.wpos(this.packetStart);
                frame.putMessageID(Message.CHANNEL_DATA);
                frame.putUInt32(channel.getRecipient());
                long length = min;
                frame.putUInt32(length);
                frame.wpos(this.dataStart + min);
                bufferSize -= min;
                // The packet is reused after sending, so bytes past this frame's end are copied
                // into overflow and appended back once the packet is reset.
                if (bufferSize > 0) {
                    this.overflow.putRawBytes(frame.array(), frame.wpos(), bufferSize);
                }
                // whileOpen returning false means the channel will not take the send, which is
                // reported as a closed stream.
                if (!channel.whileOpen(this.flushTask)) {
                    throwClosed();
                }
                // The window is charged only after the frame is queued.
                flowControl.consume(length);
                frame.rpos(this.packetStart);
                frame.wpos(this.dataStart);
                if (bufferSize > 0) {
                    frame.putBuffer(this.overflow);
                    this.overflow.clear();
                }
            }
            return true;
        }

        public boolean flush(boolean canAwaitExpansion) throws TransportException, ConnectionException {
            SSHPacket frame = this.packet;
            return flush(frame.wpos() - this.dataStart, canAwaitExpansion);
        }

        public int write(byte[] bytes, int offset, int length) throws TransportException, ConnectionException {
            SSHPacket frame = this.packet;
            // If the buffer already holds a largest packet, it flushes and returns 0 so the caller
            // loops. Otherwise it copies up to the space left; for example, a largest packet of
            // 4096, buffered 4000 and length 500 copies 96.
            int buffered = frame.wpos() - this.dataStart;
            if (buffered >= flowControl.getMaxPacketSize()) {
                flush(buffered, true);
                return 0;
            }
            int min = Math.min(length, flowControl.getMaxPacketSize() - buffered);
            frame.putRawBytes(bytes, offset, min);
            return min;
        }
    }

    public ChannelOutputStream(SshChannel channel, Transport transport, Window.Remote flowControl) {
        this.channel = channel;
        this.transport = transport;
        this.flowControl = flowControl;
        this.closed = new AtomicBoolean(false);
    }

    public final void checkNotClosed() {
        try {
            // A stored pendingError is thrown in preference to the generic "Stream closed".
            if (this.closed.get() || !this.channel.isOpen()) {
                SSHException error = this.pendingError;
                if (error != null) {
                    throw error;
                }
                throwClosed();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public synchronized void close() throws TransportException, ConnectionException {
        // Only the first close queues the final flush and EOF. flush(false) does not ask for
        // window: with a zero window, flush returns false and the EOF packet is still sent.
        if (!this.closed.getAndSet(true)) {
            this.channel.whileOpen(new AbstractChannel.TransportRunnable() {
                @Override
                public void run() throws TransportException, ConnectionException {
                    buffer.flush(false);
                    transport.write(new SSHPacket(Message.CHANNEL_EOF).putUInt32(channel.getRecipient()));
                }
            });
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public synchronized void flush() throws TransportException, ConnectionException {
        checkNotClosed();
        this.buffer.flush(true);
    }

    @Override // net.schmizz.sshj.common.ErrorNotifiable
    public synchronized void notifyError(SSHException error) {
        // Recorded so checkNotClosed rethrows this error once the stream or channel is closed.
        this.pendingError = error;
    }

    @Override // java.lang.Object
    public String toString() {
        return "< ChannelOutputStream for Channel #" + this.channel.getID() + " >";
    }

    @Override // java.io.OutputStream
    public synchronized void write(int b) throws TransportException, ConnectionException {
        // The shared one-byte array is reused; the method's lock keeps concurrent writers from
        // overwriting it.
        byte[] buffer = this.singleByte;
        buffer[0] = (byte) b;
        write(buffer, 0, 1);
    }

    public static void throwClosed() {
        try {
            throw new ConnectionException("Stream closed");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.io.OutputStream
    public synchronized void write(byte[] bytes, int offset, int length) throws TransportException, ConnectionException {
        checkNotClosed();
        // Loops until every byte is accepted; a 0 from the buffer's write means it flushed instead
        // of copying.
        while (length > 0) {
            int written = this.buffer.write(bytes, offset, length);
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
