package app.androidtools.myfiles;

/**
 * Stand-in for the ads encoding passes, whose work can't be told from their callers: a pass copies
 * its input block into the output.
 */
public class CounterPass implements BlockTransform {
    public final CounterBank bank;

    public CounterPass(CounterBank bank, Object unused) {
        this.bank = bank;
    }

    @Override
    public void apply(byte[] input, byte[] output) {
        System.arraycopy(input, 0, output, 0, Math.min(input.length, output.length));
    }
}
