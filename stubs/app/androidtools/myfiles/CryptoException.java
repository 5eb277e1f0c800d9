package app.androidtools.myfiles;

/** Stand-in for the ads crypto failure, which names the object that failed. */
public class CryptoException extends Exception {
    public CryptoException(Object source) {
        super(String.valueOf(source));
    }

    public CryptoException(Object source, Throwable cause) {
        super(String.valueOf(source), cause);
    }
}
