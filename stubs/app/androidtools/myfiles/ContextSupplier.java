package app.androidtools.myfiles;

import android.content.Context;

/** Stand-in for the provider of the application context. */
public interface ContextSupplier extends Supplier {
    Context getContext();
}
