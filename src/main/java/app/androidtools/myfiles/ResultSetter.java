/*
 * Casts its input to Result, stores it in the held ResultHolder's result field, and returns that
 * same holder. Any input other than a Result throws ClassCastException.
 */
package app.androidtools.myfiles;

public final class ResultSetter implements Mapper {
     public final ResultHolder holder;

    public ResultSetter(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        ResultHolder h = holder;
        h.result = (Result) obj;
        return h;
    }
}
