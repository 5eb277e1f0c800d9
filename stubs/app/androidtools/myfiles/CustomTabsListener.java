package app.androidtools.myfiles;

/** Stand-in for the ads custom tabs listener. */
public class CustomTabsListener {
}
