package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Collects touch statistics and builds encoded signal strings for basic, click and view requests.
 */
public abstract class BaseSignalCollector implements SignalCollector2 {
    public static volatile StatsLogger sLogger = null;
    public StackTraceReporter report;

    public double totalDistance;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;

    public DisplayMetrics dp;
    public MotionEvent lastEvent;
    public double lastRawX;
    public double lastRawY;

    public long downCount = 0;
    public long moveCount = 0;
    public long upCount = 0;
    public long cancelCount = 0;

    public long stackScore = 0;
    public long primaryScore = 0;
    public long secondaryScore = 0;
    public boolean pendingReset = false;

    public boolean hasEvent = false;
    public final LinkedList eventHistory = new LinkedList<>();

    public abstract SignalBuilder createActivitySignal(Context context, View view, Activity activity);
    public abstract SignalBuilder createBasicSignal(Context context, SignalParams params);
    public abstract SignalBuilder createViewSignal(Context context, View view, Activity activity);
    public abstract TouchStats extractTouchData(MotionEvent event) throws SignalException;
    public abstract long computeStackScore(StackTraceElement[] elements) throws SignalException;

    public BaseSignalCollector(Context context) {
        // Any failure during setup is swallowed, so dp and report may stay null.
        try {
            SignalConfig.initialize();
            this.dp = context.getResources().getDisplayMetrics();
            ProtoStringFlagKey reportingFlag = FlagKeys.STACK_TRACE_REPORTING;
            if ((Boolean) FlagRegistry.getInstance().get(reportingFlag)) {
                this.report = new StackTraceReporter();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final String collectSignals(Context context) {
        // The basic collection must run off the UI thread; calling it from the main thread throws.
        if (!ThreadChecker.isMainThread()) {
            return collectInternal(context, null, 1, null, null, null);
        }
        throw new IllegalStateException("The caller must not be called from the UI thread.");
    }

    @Override
    public final String collectSignalsForActivity(Context context, String overrideMime, View view, Activity activity) {
        return collectInternal(context, overrideMime, 3, view, activity, null);
    }

    @Override
    public final String collectSignalsForView(Context context, String overrideMime, View view) {
        return collectInternal(context, overrideMime, 3, view, null, null);
    }

    @Override
    public final String collectSignalsForClick(Context context, View view, Activity activity) {
        return collectInternal(context, null, 2, view, activity, null);
    }

    /**
     * The type selects the builder: 3 is view, 2 is activity (click), anything else is basic.
     * Stats codes pair up per type for success and failure.
     */
    public final String collectInternal(Context context, String overrideMime, int type, View view, Activity activity, byte[] cachedBytes) {
        String flowName;
        long startTime = System.currentTimeMillis();
        ProtoStringFlagKey statsFlag = FlagKeys.STATS_LOGGING;
        boolean shouldLog = (Boolean) FlagRegistry.getInstance().get(statsFlag);
        MessageBuilder signalBuilder = null;
        StatsEvent statsEvent;
        if (shouldLog) {
            if (sLogger != null) {
                statsEvent = sLogger.createEvent();
            } else {
                statsEvent = null;
            }
            flowName = "be";
        } else {
            statsEvent = null;
            flowName = null;
        }

        try {
            int statsType;
            if (type == 3) {
                signalBuilder = createViewSignal(context, view, activity);
                // A view collection marks the touch state so that it is reset on the next
                // recordTouch.
                this.pendingReset = true;
                statsType = 1002;
            } else if (type == 2) {
                signalBuilder = createActivitySignal(context, view, activity);
                statsType = 1008;
            } else {
                signalBuilder = createBasicSignal(context, null);
                statsType = 1000;
            }

            if (shouldLog && statsEvent != null) {
                statsEvent.record(statsType, -1, System.currentTimeMillis() - startTime, flowName, null);
            }
        } catch (Exception e) {
            if (shouldLog && statsEvent != null) {
                int errorType = type == 3 ? 1003 : type == 2 ? 1009 : 1001;
                statsEvent.record(errorType, -1, System.currentTimeMillis() - startTime, flowName, e);
            }
        }

        long waitStart = System.currentTimeMillis();
        String response;
        try {
            // A missing builder or a status of 0 gives "5"; an exception while encoding gives "7".
            if (signalBuilder != null && ((SignalResponse) signalBuilder.build()).getStatus() != 0) {
                SerializedMessage signalResponse = (SignalResponse) signalBuilder.build();
                response = SignalConfig.encodeBytes(signalResponse.toBytes(), overrideMime);

                if (shouldLog && statsEvent != null) {
                    int statsType = type == 3 ? 1006 : type == 2 ? 1010 : 1004;
                    statsEvent.record(statsType, -1, System.currentTimeMillis() - waitStart, flowName, null);
                }
            } else {
                response = Integer.toString(5);
            }
        } catch (Exception e) {
            response = Integer.toString(7);
            if (shouldLog && statsEvent != null) {
                int errorType = type == 3 ? 1007 : type == 2 ? 1011 : 1005;
                statsEvent.record(errorType, -1, System.currentTimeMillis() - waitStart, flowName, e);
            }
        }

        return response;
    }

    @Override
    public final void reportStackTrace(StackTraceElement[] elements) {
        ProtoStringFlagKey reportingFlag = FlagKeys.STACK_TRACE_REPORTING;
        if ((Boolean) FlagRegistry.getInstance().get(reportingFlag) && this.report != null) {
            this.report.report(Arrays.asList(elements));
        }
    }

    @Override
    public final String getSdkVersion(Context context) {
        return "19";
    }

    /**
     * Recycles the stored MotionEvents and zeroes all counters. lastEvent is recycled on its own
     * only when the history is empty, because otherwise it is also held in the history.
     */
    private void resetTouchState() {
        this.stackScore = 0;
        this.downCount = 0;
        this.moveCount = 0;
        this.upCount = 0;
        this.cancelCount = 0;
        this.primaryScore = 0;
        this.secondaryScore = 0;

        if (this.eventHistory.isEmpty()) {
            if (this.lastEvent != null) {
                this.lastEvent.recycle();
            }
        } else {
            Iterator eventIterator = this.eventHistory.iterator();
            while (eventIterator.hasNext()) {
                ((MotionEvent) eventIterator.next()).recycle();
            }
            this.eventHistory.clear();
        }
        this.lastEvent = null;
    }

    @Override
    public final synchronized void simulateTouch(int axis1, int axis2, int eventTime) {
        // The previous synthetic event is either fully reset or just recycled, depending on the
        // flag.
        if (this.lastEvent != null) {
            ProtoStringFlagKey resetFlag = FlagKeys.RESET_TOUCH_ON_NEW;
            if ((Boolean) FlagRegistry.getInstance().get(resetFlag)) {
                resetTouchState();
            } else if (!this.eventHistory.contains(this.lastEvent)) {
                // A recorded ACTION_UP stays in the history, which recycles it itself.
                this.lastEvent.recycle();
            }
        }

        // The coordinates are given in dp and scaled to pixels; for example, 100 at density 2.0
        // becomes 200.
        if (this.dp != null) {
            float density = this.dp.density;
            // Synthetic ACTION_UP at the scaled position
            this.lastEvent = MotionEvent.obtain(0L, eventTime, MotionEvent.ACTION_UP, ((float) axis1) * density, ((float) axis2) * density, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
        } else {
            this.lastEvent = null;
        }

        // Clears hasEvent so that the synthetic event does not count as a recorded touch.
        this.hasEvent = false;
    }

    @Override
    public final synchronized void recordTouch(MotionEvent event) {
        if (this.pendingReset) {
            resetTouchState();
            this.pendingReset = false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.totalDistance = 0;
                this.lastRawX = (double) event.getRawX();
                this.lastRawY = (double) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                double rawX = (double) event.getRawX();
                double rawY = (double) event.getRawY();
                double deltaX = rawX - this.lastRawX;
                double deltaY = rawY - this.lastRawY;
                // Adds the straight-line distance in raw pixels; a move of 3 by 4 adds 5.
                this.totalDistance += Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                this.lastRawX = rawX;
                this.lastRawY = rawY;
                break;
        }

        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            SignalException exception = null;
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        this.cancelCount++;
                    }
                } else {
                    // ACTION_MOVE
                    this.moveCount += (long) (event.getHistorySize() + 1);
                    try {
                        // Try to extract detailed data, but ignore failures
                        TouchStats touchStats = extractTouchData(event);
                        if (!(touchStats.primaryX == null || touchStats.primaryY == null)) {
                            this.primaryScore += touchStats.primaryX.longValue() + touchStats.primaryY.longValue();
                        }
                        // The secondary coordinates count only when display metrics are available.
                        if (!(this.dp == null
                                || touchStats.secondaryX == null
                                || touchStats.secondaryY == null)) {
                            this.secondaryScore += touchStats.secondaryX.longValue() + touchStats.secondaryY.longValue();
                        }
                    } catch (SignalException e) {
                        exception = e;
                    }
                }
            } else {
                // ACTION_UP
                this.lastEvent = MotionEvent.obtain(event);
                this.eventHistory.add(this.lastEvent);

                // Keep only the most recent 6 events
                if (this.eventHistory.size() > 6) {
                    ((MotionEvent) this.eventHistory.remove()).recycle();
                }

                this.upCount++;
                try {
                    // Try to extract detailed data, but ignore failures
                    Throwable throwable = new Throwable();
                    // The stack is captured inside this method, so it reflects the current touch
                    // dispatch.
                    this.stackScore = computeStackScore(throwable.getStackTrace());
                } catch (SignalException e) {
                    exception = e;
                }
            }
        } else {
            // ACTION_DOWN
            this.downX = event.getX();
            this.downY = event.getY();
            this.downRawX = event.getRawX();
            this.downRawY = event.getRawY();
            this.downCount++;
        }

        this.hasEvent = true;
    }
}
