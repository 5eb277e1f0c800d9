package app.androidtools.myfiles;

/** Stand-in for the payload of an ads configuration update. */
public class UpdatePayload {
    public final BufferLimits bufferLimits;

    public UpdatePayload(BufferLimits bufferLimits) {
        this.bufferLimits = bufferLimits;
    }
}
