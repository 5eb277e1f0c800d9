package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class NinthCounterPass extends CounterPass {
    public NinthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
