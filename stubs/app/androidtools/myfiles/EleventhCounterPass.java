package app.androidtools.myfiles;

/** Stand-in for one of the ads encoding passes of a CounterBank. */
public class EleventhCounterPass extends CounterPass {
    public EleventhCounterPass(CounterBank bank, Object unused) {
        super(bank, unused);
    }
}
