/*
 * Holds one primary, one secondary and one tertiary component. They are set once in the
 * constructor and exposed both as public final fields and through getters.
 */
package app.androidtools.myfiles;

public class ComponentTriple {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;
    public final TertiaryComponent tertiary;


    public ComponentTriple(PrimaryComponent primary, SecondaryComponent secondary, TertiaryComponent tertiary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public TertiaryComponent getTertiary() {
        return this.tertiary;
    }

    public SecondaryComponent getSecondary() {
        return this.secondary;
    }

    public PrimaryComponent getPrimary() {
        return this.primary;
    }
}
