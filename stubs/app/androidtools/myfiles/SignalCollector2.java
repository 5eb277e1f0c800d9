package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the ads signal collector interface. */
public interface SignalCollector2 {
    String collectSignals(Context context);

    String collectSignalsForActivity(Context context, String overrideMime, View view, Activity activity);

    String collectSignalsForView(Context context, String overrideMime, View view);

    String collectSignalsForClick(Context context, View view, Activity activity);

    String getSdkVersion(Context context);

    void recordTouch(MotionEvent event);

    void reportStackTrace(StackTraceElement[] elements);

    void simulateTouch(int x, int y, int eventTime);
}
