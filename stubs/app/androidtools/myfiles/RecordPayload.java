package app.androidtools.myfiles;

/** Stand-in for the payload of an ads cache record. */
public class RecordPayload {
}
