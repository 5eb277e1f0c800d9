/*
 * Metadata frame with id COMM that holds a language, a description and a text. The Parcel
 * constructor reads the three strings in the order writeToParcel writes them (language,
 * description, text), so both must change together or fields will land in the wrong slots. equals
 * and hashCode both cover all three fields, and a null field matches only null.
 */
package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Comment frame. */
public final class CommentFrame extends MetadataFrame {

  public final String language;
  public final String description;
  public final String text;

  public CommentFrame(String language, String description, String text) {
    super("COMM");
    this.language = language;
    this.description = description;
    this.text = text;
  }

  public CommentFrame(Parcel in) {
    super("COMM");
    language = in.readString();
    int apiLevel = PlatformInfo.apiLevel;
    description = in.readString();
    text = in.readString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    CommentFrame other = (CommentFrame) obj;
    return Objects.equals(description, other.description)
        && Objects.equals(language, other.language)
        && Objects.equals(text, other.text);
  }

  @Override
  public int hashCode() {
    // The hash starts at 17 and folds in each field with factor 31, counting null as 0, so frames
    // that are equal under equals always get equal hashes.
    int result = 17;
    result = 31 * result + (language != null ? language.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return id + ": language=" + language + ", description=" + description + ", text=" + text;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(language);
    dest.writeString(description);
    dest.writeString(text);
  }

    public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();
}
