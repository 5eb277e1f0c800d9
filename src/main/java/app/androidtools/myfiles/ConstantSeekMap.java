/*
 * Seek map for a stream that cannot seek. Every requested time maps to the same single point at
 * time 0 and the given byte position, and the duration is fixed at construction.
 */
package app.androidtools.myfiles;

public class ConstantSeekMap implements SeekMapSource{
    public final long durationUs;
    public final SeekPoints seekPoints;

    public ConstantSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        // A start position of 0 reuses the shared SeekPoint.START instead of allocating a new
        // point.
        SeekPoint seekPoint = (startPosition == 0) ? SeekPoint.START : new SeekPoint(0,startPosition);
        seekPoints = new SeekPoints(seekPoint,seekPoint);

    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        return seekPoints;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }
}
