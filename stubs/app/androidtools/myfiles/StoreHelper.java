package app.androidtools.myfiles;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the ads database helper that brings a table up to its schema. */
public interface StoreHelper {
    void update(SQLiteDatabase database, StoreEntry schema, String name);
}
