package app.androidtools.myfiles;

import java.util.Arrays;
import java.util.List;

/** Stand-in, under its minified name, for the ads list of ad formats in their order. */
public final class b31 {
    public static final List f = Arrays.asList("banner", "interstitial", "rewarded", "rewarded_interstitial", "native", "app_open_ad");

    private b31() {
    }
}
