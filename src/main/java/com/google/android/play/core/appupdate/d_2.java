package com.google.android.play.core.appupdate;

import java.io.File;

/** Holder of app statics that the compiler merged under this name. */
public final class d_2 {
    /** The image picked in the gallery for the frame editor. */
    public static String t;
    /** The image saved last, for the share screen. */
    public static File u;
}
