package app.androidtools.myfiles;

/** Stand-in for an ads configuration update event and its payload. */
public class UpdateEvent {
    public final Object payload;

    public UpdateEvent(Object payload) {
        this.payload = payload;
    }
}
