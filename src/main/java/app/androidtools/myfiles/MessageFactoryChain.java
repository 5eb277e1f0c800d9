/*
 * Combines several message info factories into one by delegating to the first, in array order,
 * whose supports check accepts the type. Earlier factories win when several accept the same type.
 * supports returns true when any member accepts.
 */
package app.androidtools.myfiles;

public final class MessageFactoryChain implements MessageInfoFactory {
   /**
    * Stored as passed; a null array makes both methods throw NullPointerException when they read
    * its length.
    */
   public MessageInfoFactory[] factories;

   public MessageFactoryChain(MessageInfoFactory... factories) {
      this.factories = factories;
   }

   @Override
   public final MessageInfo createInfo(Class type) {
      MessageInfoFactory[] factories = this.factories;
      int count = factories.length;

      for(int index = 0; index < count; ++index) {
         MessageInfoFactory factory = factories[index];
         if (factory.supports(type)) {
            return factory.createInfo(type);
         }
      }

      // Reached when no member accepts the type, including when the array is empty; the exception
      // names the class.
      StringBuilder message = new StringBuilder();
      message.append("No factory is available for message type: ");
      message.append(type.getName());
      throw new UnsupportedOperationException(message.toString());
   }

   @Override
   public final boolean supports(Class type) {
      MessageInfoFactory[] factories = this.factories;
      int count = factories.length;

      for(int index = 0; index < count; ++index) {
         if (factories[index].supports(type)) {
            return true;
         }
      }

      return false;
   }
}
