package app.androidtools.myfiles;

/**
 * Describes objects.
 *
 */
public abstract class ObjectDescriber {

  /**
   * Adds a tag describing a specified object to {@code builder}.
   *
   * @param object The object to describe.
   * @param builder The string builder to which to add the tag.
   */
  public static void appendObjectTag(Object object, StringBuilder builder) {
    // A null object is written as the text null with no brace or hash.
    if (object == null) {
      builder.append("null");
    } else {

      String tag = object.getClass().getSimpleName();
      // Anonymous classes have an empty simple name, so the part of the full name after the last
      // dot is used instead.
      if (tag.length() <= 0) {
        // fallback a nombre completo de la clase si no hay un nombre simple legible
        String full = object.getClass().getName();
        int dot = full.lastIndexOf('.');
        tag = dot > 0 ? full.substring(dot + 1) : full;
      }
      builder.append(tag);
      // Only the opening brace is written; the caller adds any closing text.
      builder.append('{');
      builder.append(Integer.toHexString(System.identityHashCode(object)));
    }
  }
}
