/*
 * Lite message type with a presence bitfield, one long, one boolean and two int fields, none of
 * which this class's own code reads. A static block creates the default instance and registers it
 * with LiteMessage when the class loads. dynamicMethod dispatches on the operation's ordinal and
 * returns a new empty instance, a builder, the shared default, message info carrying two
 * verifiers, or a parser created once.
 */
package app.androidtools.myfiles;

public final class ProtoLiteMessageA extends LiteMessage implements MessageContract {
  private static final ProtoLiteMessageA DEFAULT_INSTANCE;
  private int bitField0_;
  private long longValue_;
  private boolean boolValue_;
  private int intValue1_;
  private int intValue2_;
  private static volatile MessageParser PARSER;

  public static ProtoLiteMessageA getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MessageOperation method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", MessageAFirstVerifier.INSTANCE, "", MessageASecondVerifier.INSTANCE, "", ""});
      case 3:
        return new ProtoLiteMessageA();
      case 4:
        return new MessageABuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile PARSER is read outside the lock and again inside
        // it, so only one parser is stored even when threads race.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoLiteMessageA.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Ordinals not listed, such as 1, end in a NullPointerException from throw null.
        throw null;
    }
  }

  static {
    ProtoLiteMessageA defaultInstance = new ProtoLiteMessageA();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(ProtoLiteMessageA.class, defaultInstance);
  }
}
