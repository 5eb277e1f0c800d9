/*
 * Message callback whose onMessage casts each message to IncomingMessage, so any other type throws
 * ClassCastException.
 */
package app.androidtools.myfiles;

public final class MessageSubscriber implements MessageCallback {
   public MessageSubscriber(MessageSource source, String name, String value) {
   }

   @Override
   public final void onMessage(Object message) {
      IncomingMessage incoming = (IncomingMessage) message;
   }
}
