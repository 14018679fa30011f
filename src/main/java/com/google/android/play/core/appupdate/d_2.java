package com.google.android.play.core.appupdate;

import java.io.File;

/** The image the frame editor works on and the image saved last, shared between screens. */
public final class d_2 {
    /** The image picked in the gallery for the frame editor. */
    public static String pickedImagePath;
    /** The image saved last, for the share screen. */
    public static File savedImageFile;
}
