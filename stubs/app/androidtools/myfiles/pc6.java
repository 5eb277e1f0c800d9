package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads task that an ExecutorSupplier schedules. */
public class pc6 implements Runnable {
    public final ki6 supplier;

    public pc6(ki6 supplier) {
        this.supplier = supplier;
    }

    @Override
    public void run() {
    }
}
