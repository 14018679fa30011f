// Stand-in for the argument check that the rating dialog library's builder calls, under the compiled name the
// app uses (not served by any registry).
package b9;

public final class b_2 {

    private b_2() {
    }

    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
