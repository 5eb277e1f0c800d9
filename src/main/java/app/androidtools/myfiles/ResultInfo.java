/*
 * Reports a result handle, whether the result is ready, and a count.
 */
package app.androidtools.myfiles;

public interface ResultInfo {

    ResultHandle getResult();

    boolean isReady();

    int getCount();
}
