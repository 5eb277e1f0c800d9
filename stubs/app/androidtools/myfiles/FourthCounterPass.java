package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class FourthCounterPass extends CounterPass {
    public FourthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
