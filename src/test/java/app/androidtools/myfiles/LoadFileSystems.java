package app.androidtools.myfiles;

import java.nio.file.spi.FileSystemProvider;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Loads the installed file system providers once, outside Robolectric's sandbox: sshd-sftp's
 * provider, loaded first from a sandboxed test, would load its security classes twice.
 */
public class LoadFileSystems extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // Called once before any sandboxed test, so installed providers are loaded outside
        // Robolectric's sandbox first.
        FileSystemProvider.installedProviders();
    }
}
