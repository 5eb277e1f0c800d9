package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class FifthCounterPass extends CounterPass {
    public FifthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
