package app.androidtools.myfiles;

/** Stand-in for the source of ads messages. */
public class MessageSource {
}
