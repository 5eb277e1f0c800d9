package app.androidtools.myfiles;

/** Stand-in for protobuf's MessageInfoFactory. */
public interface MessageInfoFactory {
    boolean supports(Class type);

    MessageInfo createInfo(Class type);
}
