// Stand-in for Firebase Analytics' measurement client, under the compiled name the app uses (not served by any
// registry): it runs each event task, which logs the event (no network).
package c7;

public final class h2_2 {

    public void b(v1_2 event) {
        event.run();
    }
}
