/*
 * Lite message builder that starts from ProxyStreamMessage's default instance.
 */
package app.androidtools.myfiles;

public final class ProxyStream extends LiteMessageBuilder implements LiteMessageOrBuilder {
   public ProxyStream(BuilderAccess access) {
      super(ProxyStreamMessage.getDefaultInstance());
   }
}
