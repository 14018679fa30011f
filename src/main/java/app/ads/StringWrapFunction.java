/*
 * Wraps each input, cast to String, in a new n61 built with 1; non-strings throw
 * ClassCastException.
 */
package app.ads;

public final class StringWrapFunction implements zn1 {

    public static final StringWrapFunction instance = new StringWrapFunction();

    @Override
    public final Object apply(Object value) {
        return new n61(1, (String) value);
    }
}
