package app.androidtools.myfiles;

/** Stand-in for the ads holder of a result. */
public class ResultHolder {
    public Result result;
}
