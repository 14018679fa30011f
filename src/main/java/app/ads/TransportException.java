/*
 * A BaseCodedException subtype built either with no arguments or from an IOException passed to the
 * parent constructor.
 */
package app.ads;

import java.io.IOException;

public class TransportException extends BaseCodedException {
    public TransportException() {

    }

    public TransportException(IOException e) {
        super(e);
    }
}
