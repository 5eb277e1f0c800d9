package app.androidtools.myfiles;

/** Stand-in for the ads cache of bidding adapters by class name. */
public interface RtbAdapterCache {
    void load(String className);

    RtbAdapter get(String className);
}
