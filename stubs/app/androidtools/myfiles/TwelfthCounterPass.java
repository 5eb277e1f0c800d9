package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class TwelfthCounterPass extends CounterPass {
    public TwelfthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
