package app.androidtools.myfiles;

/** Stand-in for Play Core's IAssetModuleServiceCallback: the binder that an asset module call answers. */
public interface AssetModuleCallback {
}
