// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/TransportException.java.
package app.ads;

import java.io.IOException;

public class BaseCodedException extends IOException {
    public BaseCodedException() {
    }

    public BaseCodedException(IOException cause) {
        super(cause);
    }
}
