package app.androidtools.myfiles;

import android.content.Context;

/**
 * Stand-in for the ads session: its context, user, settings and clock; RemoteServiceApi's calls
 * return one.
 */
public class Session {
    public final Context context;
    public final User user;
    public final Settings settings;
    public final Scheduler2 clock;

    public Session(Context context, User user, Settings settings, Scheduler2 clock) {
        this.context = context;
        this.user = user;
        this.settings = settings;
        this.clock = clock;
    }
}
