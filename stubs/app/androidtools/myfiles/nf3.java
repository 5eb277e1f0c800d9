package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads flags that ProviderFactory reads. */
public final class nf3 {
    /** The pipeline stage's timeout in milliseconds. */
    public static final FlagKey g = new FlagKey("gads:pipeline_stage:timeout_ms", 2147483647L);

    private nf3() {
    }
}
