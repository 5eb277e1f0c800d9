/*
 * Contract for something that can be started and later stopped.
 */
package app.androidtools.myfiles;

public interface Controller {
   void start();

   void stop();
}
