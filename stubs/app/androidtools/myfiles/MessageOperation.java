package app.androidtools.myfiles;

/** Stand-in for protobuf-lite's MethodToInvoke: the operations a generated message answers. */
public enum MessageOperation {
    GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
    NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
}
