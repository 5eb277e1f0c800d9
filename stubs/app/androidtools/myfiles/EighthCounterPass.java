package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class EighthCounterPass extends CounterPass {
    public EighthCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
