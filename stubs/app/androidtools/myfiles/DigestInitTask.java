package app.androidtools.myfiles;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the ads task that makes DigestHelper's MD5 digest, whose 16 bytes and a 240-byte block fill 256. */
public class DigestInitTask implements Runnable {
    public DigestInitTask(Object unused) {
    }

    @Override
    public void run() {
        try {
            DigestHelper.setSharedDigest(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            DigestHelper.setSharedDigest(null);
        } finally {
            DigestHelper.ready.countDown();
        }
    }
}
