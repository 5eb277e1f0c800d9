package app.androidtools.myfiles;

/**
 * Holds one constant resource id.
 */
public abstract class ResourceIds {
  public static final int resourceId;

  static {
    resourceId = 2131099750;
  }
}
