package app.androidtools.myfiles;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Attaches callbacks to fetch futures while {@link FetchFlags#ENABLE_FETCH} is on.
 */
public abstract class FetchUtils {

  /** Runs {@link #executeFetch} with the retry flag unset. */
  public static void fetchWithoutRetry(TaskFuture fetchHandle, FetchCallback fetchCallback,
      ErrorCallback errorCallback) {
    executeFetch(fetchHandle, fetchCallback, errorCallback, false);
  }

  /** Runs {@link #executeFetch} with the retry flag set. */
  public static void fetchWithRetry(TaskFuture fetchHandle, FetchCallback fetchCallback,
      ErrorCallback errorCallback) {
    executeFetch(fetchHandle, fetchCallback, errorCallback, true);
  }

  /**
   * Attaches the fetch and error callbacks to the future if fetches are enabled.
   */
  public static void fetchIfEnabled(TaskFuture fetchHandle, FetchCallback fetchCallback,
      ErrorCallback errorCallback) {
    // While the flag is off, no callback is ever attached and the future is left alone.
    if (!(Boolean) FetchFlags.ENABLE_FETCH.getValue()) {
      return;
    }

    // The callbacks run on the background executor, not the caller's thread.
    FutureCallbacks.schedule(FutureWrappers.toObservable(fetchHandle), new FetchWithCallbacks(
        fetchCallback, errorCallback), BackgroundExecutors.executor);
  }

  /**
   * Attaches only the error callback to the future if fetches are enabled.
   */
  public static void notifyIfEnabled(TaskFuture fetchHandle, ErrorCallback errorCallback) {
    if (!(Boolean) FetchFlags.ENABLE_FETCH.getValue()) {
      return;
    }

    FutureCallbacks.schedule(FutureWrappers.toObservable(fetchHandle), new ErrorOnlyCallback(errorCallback),
        BackgroundExecutors.executor);
  }

  /** Checks the text against the pattern configured in the flags. */
  public static boolean isValidPattern(String pattern) {
    // Null or empty text is rejected before the pattern is used.
    if (TextUtils.isEmpty(pattern)) {
      return false;
    }
    ProtoStringFlagKey regex = FlagKeys.VALID_PATTERN;
    // The whole text must match the configured regex, not just a part of it.
    return Pattern.matches((String) FlagRegistry.getInstance().get(regex), pattern);
  }

  public static int getErrorCode(ErrorResult errorResult) {
    // The mapper result is shifted down by one, so mapped values 1 and 2 give 7 and everything
    // else gives 23.
    int errorType = ErrorCodeMapper.map(errorResult) - 1;
    switch(errorType) {
      case 0:
      case 1:
         return 7;
      default:
         return 23;
    }
  }

  /**
   * Attaches a FetchWithRetry that carries the doRetry flag; this does nothing while fetches are
   * disabled.
   */
  public static void executeFetch(TaskFuture fetchHandle, FetchCallback fetchCallback,
      ErrorCallback errorCallback, boolean doRetry) {
    if (!(Boolean) FetchFlags.ENABLE_FETCH.getValue()) {
      return;
    }

    FutureCallbacks.schedule(FutureWrappers.toObservable(fetchHandle),
        new FetchWithRetry(fetchCallback, errorCallback, doRetry), BackgroundExecutors.executor);
  }
}
