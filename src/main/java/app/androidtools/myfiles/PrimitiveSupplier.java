package app.androidtools.myfiles;

import java.security.GeneralSecurityException;

/**
 * Produces an object on demand; get may fail with GeneralSecurityException.
 */
public interface PrimitiveSupplier {
    Object get() throws GeneralSecurityException;
}
