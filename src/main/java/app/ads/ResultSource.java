/*
 * Declares one method through which callers obtain a ResultHandle.
 */
package app.ads;

public interface ResultSource {
    ResultHandle getResult();
}
