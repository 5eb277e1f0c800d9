/*
 * Stores a time as a count of 100-nanosecond ticks shifted by a fixed offset of 116444736000000000
 * ticks, and converts it to and from milliseconds, Date and any TimeUnit. The offset is added on
 * every conversion in and subtracted on every conversion out. Equality and the hash code depend
 * only on the tick value.
 */
package app.androidtools.myfiles;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FileTimeConverter {
    public final long ticks;

    public FileTimeConverter(long ticks) {
        this.ticks = ticks;
    }

    public static FileTimeConverter fromDate(Date date) {
        // Milliseconds times 10000 gives ticks, so 1 ms becomes 10000 ticks plus the offset.
        return new FileTimeConverter((date.getTime() * 10000) + 116444736000000000L);
    }

    public static FileTimeConverter now() {
        return fromMillis(System.currentTimeMillis());
    }

    public static FileTimeConverter fromTime(long time, TimeUnit timeUnit) {
        long nanos = TimeUnit.NANOSECONDS.convert(time, timeUnit);
        // Integer division drops any remainder below one tick, so 250 ns becomes 2 ticks.
        return new FileTimeConverter((nanos / 100) + 116444736000000000L);
    }

    public static FileTimeConverter fromMillis(long millis) {
        return fromTime(millis, TimeUnit.MILLISECONDS);
    }

    public long getTicks() {
        return this.ticks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.ticks == ((FileTimeConverter) obj).ticks;
    }

    public Date toDate() {
        return new Date(toMillis());
    }

    public long toUnit(TimeUnit timeUnit) {
        // Reverses fromTime: it subtracts the offset, multiplies by 100 to get nanoseconds, then
        // converts to the target unit, with TimeUnit.convert truncating the result.
        return timeUnit.convert((this.ticks - 116444736000000000L) * 100, TimeUnit.NANOSECONDS);
    }

    public long toMillis() {
        return toUnit(TimeUnit.MILLISECONDS);
    }

    @Override
    public int hashCode() {
        long value = this.ticks;
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return toDate().toString();
    }
}
