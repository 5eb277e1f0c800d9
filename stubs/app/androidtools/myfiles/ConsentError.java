package app.androidtools.myfiles;

/** Stand-in for the ad consent service's form error, which is not rebuilt here. */
public class ConsentError {
}
