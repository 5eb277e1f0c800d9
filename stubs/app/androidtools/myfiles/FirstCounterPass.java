package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class FirstCounterPass extends CounterPass {
    public FirstCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
