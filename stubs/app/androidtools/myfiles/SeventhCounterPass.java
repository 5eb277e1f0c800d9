package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class SeventhCounterPass extends CounterPass {
    public SeventhCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
