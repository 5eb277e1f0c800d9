/*
 * Lite message type with a presence bitfield, two int and two long fields, none of which this
 * class's own code reads. When the class loads, the static block builds the default instance and
 * registers it with LiteMessage. dynamicMethod switches on the operation's ordinal to return a new
 * instance, a builder, the shared default, message info with one verifier, or a parser created
 * once.
 */
package app.androidtools.myfiles;

public final class ProtoLiteMessageB extends LiteMessage implements MessageContract {
  private static final ProtoLiteMessageB DEFAULT_INSTANCE;
  private int bitField0_;
  private int intValue1_;
  private int intValue2_;
  private long longValue1_;
  private long longValue2_;

  private static volatile MessageParser PARSER;

  public static ProtoLiteMessageB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MessageOperation method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", MessageBVerifier.INSTANCE, "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoLiteMessageB();
      case 4:
        return new MessageBBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile PARSER is read before and inside the class lock, so concurrent first calls
        // still end up sharing one parser.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoLiteMessageB.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Ordinals outside the listed cases, such as 1, raise a NullPointerException through throw
        // null.
        throw null;
    }
  }

  static {
    ProtoLiteMessageB defaultInstance = new ProtoLiteMessageB();
    DEFAULT_INSTANCE = defaultInstance;

    LiteMessage.registerDefaultInstance(ProtoLiteMessageB.class, defaultInstance);
  }
}
