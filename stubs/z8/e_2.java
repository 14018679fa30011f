// Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder (a_2), under the
// compiled names the app uses (not served by any registry).
package z8;

public final class e_2 {

    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
