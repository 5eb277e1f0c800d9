package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class ThirdCounterPass extends CounterPass {
    public ThirdCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
