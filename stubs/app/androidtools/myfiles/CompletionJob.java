package app.androidtools.myfiles;

/** Stand-in for the job run once items are saved. */
public class CompletionJob {
}
