package app.androidtools.myfiles;

/** Stand-in for the figures that a touch event yields. */
public class TouchStats {
    public final Long primaryX;
    public final Long primaryY;
    public final Long secondaryX;
    public final Long secondaryY;

    public TouchStats(Long primaryX, Long primaryY, Long secondaryX, Long secondaryY) {
        this.primaryX = primaryX;
        this.primaryY = primaryY;
        this.secondaryX = secondaryX;
        this.secondaryY = secondaryY;
    }
}
