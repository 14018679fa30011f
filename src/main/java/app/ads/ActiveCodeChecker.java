/*
 * Reports whether an integer code is active: the shared INSTANCE answers true for 0 through 3 and
 * false for every other value, including negatives.
 */
package app.ads;

public final class ActiveCodeChecker
        implements
        CodeVerifier {
    public final static ActiveCodeChecker INSTANCE =
            new ActiveCodeChecker();

    @Override
    public final boolean isActiveCode(
            final int startPrice) {
        return switch (startPrice) {
            case 0 -> true;
            case 1 -> true;
            case 2 -> true;
            case 3 -> true;
            default -> false;
        };
    }
}
