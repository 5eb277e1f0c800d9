package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class SecondCounterPass extends CounterPass {
    public SecondCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
