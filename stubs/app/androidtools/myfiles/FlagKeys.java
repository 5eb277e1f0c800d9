package app.androidtools.myfiles;

/** Stand-in for the ads flags that the SDK pieces read, with their default values. */
public final class FlagKeys {
    public static final FlagKey taskTimeout = new FlagKey("gads:task:timeout_ms", 5000);
    public static final FlagKey MIN_BUFFER_SIZE = new FlagKey("gads:buffer:min_size", 16384);
    public static final FlagKey MAX_BUFFER_SIZE = new FlagKey("gads:buffer:max_size", 65536);
    public static final FlagKey BUFFER_LIMIT_UPDATES_ENABLED = new FlagKey("gads:buffer:limit_updates", true);
    public static final FlagKey VIEW_TRACKING = new FlagKey("gads:view_tracking:enabled", false);
    public static final FlagKey signalsEnabled = new FlagKey("gads:signals:enabled", true);
    public static final FlagKey signalsForAllFormats = new FlagKey("gads:signals:all_formats", false);
    public static final FlagKey cacheSignal = new FlagKey("gads:signals:cache", true);
    public static final FlagKey rtbAllowlist = new FlagKey("gads:rtb:allowlist", "");
    public static final FlagKey lowercaseAdFormat = new FlagKey("gads:rtb:lowercase_format", true);
    public static final FlagKey includeDeviceSignals = new FlagKey("gads:rtb:device_signals", true);
    public static final FlagKey useAdapterConfig = new FlagKey("gads:rtb:adapter_config", true);
    public static final FlagKey createAdapterDirectly = new FlagKey("gads:rtb:create_directly", false);
    public static final FlagKey reportMissingAdapter = new FlagKey("gads:rtb:report_missing", true);
    public static final FlagKey callbackTimeout = new FlagKey("gads:rtb:callback_timeout", true);
    public static final FlagKey adapterTimeoutMs = new FlagKey("gads:rtb:adapter_timeout_ms", 1000L);
    public static final FlagKey collectAsync = new FlagKey("gads:rtb:collect_async", false);
    public static final ProtoStringFlagKey STACK_TRACE_REPORTING = new ProtoStringFlagKey("gads:stack_trace:enabled", false);
    public static final ProtoStringFlagKey STATS_LOGGING = new ProtoStringFlagKey("gads:stats:enabled", false);
    public static final ProtoStringFlagKey RESET_TOUCH_ON_NEW = new ProtoStringFlagKey("gads:touch:reset_on_new", true);
    public static final ProtoStringFlagKey VALID_PATTERN = new ProtoStringFlagKey("gads:fetch:valid_pattern", "[A-Za-z0-9_]+");

    private FlagKeys() {
    }
}
