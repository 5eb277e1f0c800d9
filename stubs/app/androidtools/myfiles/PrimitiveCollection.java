package app.androidtools.myfiles;

/** Stand-in for protobuf's PrimitiveNonBoxingCollection marker. */
public interface PrimitiveCollection {
}
