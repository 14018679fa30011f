// Stand-in for Firebase's ConfigUpdate, under the compiled name the app uses (not served by any registry).
package cb;

import java.util.Set;

public final class a_2 {
    /** Keys whose values changed. */
    public final Set<String> a;

    public a_2(Set<String> updatedKeys) {
        a = updatedKeys;
    }
}
