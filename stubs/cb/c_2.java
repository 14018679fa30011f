// Stand-in for Firebase's ConfigUpdateListener, under the compiled name the app uses (not served by any
// registry).
package cb;

public interface c_2 {
    /** onError */
    void a(h_2 error);

    /** onUpdate */
    void b(a_2 configUpdate);
}
