/*
 * A binder interface, since it extends IInterface, that lists the remote service calls. Every
 * method takes a WrappedObject as its first argument. Most of them also take an Options2 and int
 * flags. The session creators differ only in their parameters. createSessionC has no Options2,
 * unlike the other three.
 */
package app.androidtools.myfiles;

import android.os.IInterface;

public interface RemoteServiceApi extends IInterface {
    Info getPrimaryInfo(WrappedObject wrapper);
    Session createSessionA(WrappedObject wrapper, Config2 config, String s, Options2 options, int flags);
    State getSessionState(WrappedObject wrapper, int flags);
    /**
     * Takes three wrapped objects, where attachPair takes two.
     */
    Bundle2 bindTriple(WrappedObject wrapper, WrappedObject second, WrappedObject third);
    Session createSessionB(WrappedObject wrapper, Config2 config, String s, Options2 options, int flags);
    Session createSessionC(WrappedObject wrapper, Config2 config, String s, int flags);
    ConfigHandle getConfigFor(WrappedObject wrapper, String s, Options2 options, int flags);
    Device getDeviceList(WrappedObject wrapper, Options2 options, int flags);
    DeviceStatus getDeviceStatus(WrappedObject wrapper, Options2 options, int flags);
    BatchInfo getBatchInfo(WrappedObject wrapper, Options2 options, int flags);
    Pair attachPair(WrappedObject wrapper, WrappedObject other);
    Query queryByName(WrappedObject wrapper, String s, Options2 options, int flags);
    /**
     * The one method that takes a Callback, which comes after the flags.
     */
    Registration registerCallback(WrappedObject wrapper, Options2 options, int flags, Callback callback);
    Feed getStatusFeed(WrappedObject wrapper, Options2 options, int flags);
    Session createSessionD(WrappedObject wrapper, Config2 config, String s, Options2 options, int flags);
    Options getOptionsInfo(WrappedObject wrapper, Options2 options, int flags);
}
