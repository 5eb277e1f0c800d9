package app.androidtools.myfiles;

/** Stand-in for Tink's MutableKeyCreationRegistry.KeyCreator: makes a key from parameters. */
public interface KeyCreationFunction {
    Object create(Object parameters, Integer idRequirement);
}
