/*
 * Forwards every write to the sink taken from the given provider at construction, and hands out
 * itself when asked for a sink.
 */
package app.androidtools.myfiles;

public class ByteSinkDelegate implements ByteSink, ByteSinkProvider {
    public final ByteSink delegate;

    public ByteSinkDelegate(ByteSinkProvider source) {
        delegate = (ByteSink) source.getSink();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        delegate.write(buffer, offset, length);
    }

    @Override
    public ByteSink getSink() {
        return this;
    }
}
