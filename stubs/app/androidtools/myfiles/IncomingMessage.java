package app.androidtools.myfiles;

/** Stand-in for an incoming ads message. */
public class IncomingMessage {
}
