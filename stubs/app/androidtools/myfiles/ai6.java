package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the provider of the ads app state. */
public interface ai6 extends jk8 {
    @Override
    yh6 b();
}
