/*
 * Parses one JSON error object into its description string, consuming the code field and skipping
 * every other field.
 */
package app.androidtools.myfiles;

import android.util.JsonReader;

import java.io.IOException;

public final class ErrorResponse {
    public String description;

    public ErrorResponse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Stays empty when the object has no description field; if the field repeats, the last
        // value wins.
        String strDescription = "";
        while (jsonReader.hasNext()) {
            String strNextName = jsonReader.nextName();
            byte b = -1;
            // The key is matched by hash first and then confirmed with equals, so another name
            // with the same hash falls to the default branch.
            switch (strNextName.hashCode()) {
                case -1724546052:
                    if (strNextName.equals("description")) {
                        b = 0;
                    }
                    break;
                case 3059181:
                    if (strNextName.equals("code")) {
                        b = 1;
                    }
                    break;
            }
            switch (b) {
                case 0:
                    strDescription = jsonReader.nextString();
                    break;
                case 1:
                    // The code is read but not kept.
                    jsonReader.nextInt();
                    break;
                default:
                    // Unknown values must be skipped so the reader stays aligned on the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        this.description = strDescription;
    }

    public final String getDescription() {
        return this.description;
    }
}
