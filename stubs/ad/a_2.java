// Replacement for the rating dialog library's builder (not served by any registry), under the compiled names
// the app uses; p holds the dialog's settings, handed to ad.b_2 in its arguments under "data".
package ad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final a_3 p = new a_3();

    /** setNoteDescriptions: one text per star, worst first. */
    public a_2 b(List<String> notes) {
        p.notes = new ArrayList<>(notes);
        return this;
    }

    /** A builder step without arguments; the dialog needs nothing from it. */
    public a_2 a() {
        return this;
    }

    public static final class a_3 implements Serializable {
        /** positive button */
        public final i_2 r = new i_2();
        /** negative button */
        public final i_2 s = new i_2();
        /** title */
        public final i_2 u = new i_2();
        /** description */
        public final i_2 v = new i_2();
        /** comment box; this replacement has none, the listener takes no comment */
        public boolean y;
        /** star colour resource */
        public int z;
        /** title colour resource */
        public int B;
        public ArrayList<String> notes = new ArrayList<>();
    }
}
