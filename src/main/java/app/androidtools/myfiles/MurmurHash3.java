package app.androidtools.myfiles;

/**
 * Spreads hash codes with the 32-bit Murmur3 mixing constants.
 */
public abstract class MurmurHash3 {

  private static final int MURMUR3_32_C1 = 0xcc9e2d51;
  private static final int MURMUR3_32_C2 = 0x1b873593;

  public static int mixK1(int k1) {
    return (int) (Integer.rotateLeft((int) (k1 * (long) MURMUR3_32_C1), 15) * (long) MURMUR3_32_C2);
  }

  public static int hashObject(Object x) {
    return mixK1(x == null ? 0 : x.hashCode());
  }

}
