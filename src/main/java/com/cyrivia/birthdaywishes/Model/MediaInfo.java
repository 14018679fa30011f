/*
 * Wraps a single ImageSource; mediaLoader creates an instance and sets it, and setLoader returns
 * this so calls can be chained.
 */
package com.cyrivia.birthdaywishes.Model;

import creation.ui.ImageSource;

public class MediaInfo {

    private ImageSource mLoader;

    public static MediaInfo mediaLoader(final ImageSource loader) {
        return new MediaInfo().setLoader(loader);
    }

    public ImageSource getLoader() {
        return mLoader;
    }

    public MediaInfo setLoader(ImageSource loader) {
        mLoader = loader;
        return this;
    }
}
