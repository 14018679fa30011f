/*
 * Its shared instance's a returns true for 0 through 4 only, and false for any other int.
 */
package app.ads;

public final class SmallRangeValidator implements l72 {

    public static final SmallRangeValidator instance = new SmallRangeValidator();

    @Override
    public final boolean a(int index) {
        return index == 0 || index == 1 || index == 2 || index == 3 || index == 4;
    }
}
