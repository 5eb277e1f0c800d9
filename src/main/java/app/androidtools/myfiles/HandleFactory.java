/*
 * Declares a factory that builds a FileHandle2 from a context, an identifier and a FileSource.
 */
package app.androidtools.myfiles;

import android.content.Context;

import java.util.UUID;

public interface HandleFactory
{
   FileHandle2 create(Context context, UUID id, FileSource dataSource);
}
