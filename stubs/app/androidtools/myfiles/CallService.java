package app.androidtools.myfiles;

/** Stand-in for the service that ads calls go to. */
public class CallService {
}
