package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class SixthCounterPass extends CounterPass {
    public SixthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
