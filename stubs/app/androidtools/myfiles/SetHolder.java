package app.androidtools.myfiles;

import java.util.Set;

/** Stand-in for the ads holder of a set. */
public class SetHolder {
    public final Set set;

    public SetHolder(Set set) {
        this.set = set;
    }
}
