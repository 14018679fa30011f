package com.cyrivia.birthdaywishes.bdaycard;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** The saved card's media scan needs no reaction. */
public final class copy implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
