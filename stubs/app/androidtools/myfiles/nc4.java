package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the task that ends an omid session. */
public class nc4 implements Runnable {
    public final cz5 session;

    public nc4(cz5 session) {
        this.session = session;
    }

    @Override
    public void run() {
    }
}
