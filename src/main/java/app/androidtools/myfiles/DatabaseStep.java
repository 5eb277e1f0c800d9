/*
 * Transform step that applies the stored schema entry under the given name to the SQLite database
 * it receives, through the helper's update method, and always returns null.
 */
package app.androidtools.myfiles;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseStep implements TransformStep {
    public final StoreHelper helper;
    public final String name;
    public final StoreEntry schema;

    public DatabaseStep(StoreHelper helper, StoreEntry schema, String name) {
        this.helper = helper;
        this.schema = schema;
        this.name = name;
    }

    @Override
    public final Object apply(Object database) {
        this.helper.update((SQLiteDatabase) database, this.schema, this.name);
        return null;
    }
}
