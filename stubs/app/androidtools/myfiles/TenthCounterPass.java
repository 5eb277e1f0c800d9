package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class TenthCounterPass extends CounterPass {
    public TenthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
