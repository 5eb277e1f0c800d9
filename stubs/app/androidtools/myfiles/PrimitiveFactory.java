package app.androidtools.myfiles;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's PrimitiveConstructor.PrimitiveConstructionFunction: makes a primitive from a key. */
public interface PrimitiveFactory {
    Object create(KeyMaterial key) throws GeneralSecurityException;
}
