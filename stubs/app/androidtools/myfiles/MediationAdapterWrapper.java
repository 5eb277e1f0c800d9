package app.androidtools.myfiles;

/** Stand-in for the ads wrapper of a mediation adapter. */
public class MediationAdapterWrapper {
    public final Object adapter;

    public MediationAdapterWrapper(Object adapter) {
        this.adapter = adapter;
    }

    public static Object getAdapter(MediationAdapterWrapper wrapper) {
        return wrapper.adapter;
    }
}
