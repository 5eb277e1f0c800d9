package app.androidtools.myfiles;

/** Stand-in for an ads configuration update event and its payload. */
public class UpdateEvent {
    public final UpdatePayload payload;

    public UpdateEvent(UpdatePayload payload) {
        this.payload = payload;
    }
}
