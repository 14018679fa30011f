/*
 * Single-method callback contract: implementations receive a HashMap and return nothing.
 */
package app.ads;

import java.util.HashMap;

public interface ParamsConsumer {
    void accept(
            final HashMap map);
}
