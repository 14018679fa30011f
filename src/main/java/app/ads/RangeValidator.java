/*
 * Accepts an int only when it is 0, 1, 2 or 3 and rejects every other value, including negatives.
 * Callers use the single shared instance.
 */
package app.ads;

public final class RangeValidator implements EnumRangeChecker {
  public static final RangeValidator INSTANCE = new RangeValidator();
  @Override
  public final boolean isValidCode(int bitlen) {
    if (bitlen != 0 &&
        bitlen != 1 &&
        bitlen != 2 &&
        bitlen != 3) {
      return false;
    } else {
      return true;
    }
  }
}
