/*
 * Wraps ConfigData around a payload default instance chosen by the constructor: no argument gives
 * OptionPayload, an int picks as noted, and any object gives PairPayload.
 */
package app.ads;

public final class OptionMessage extends ConfigData implements GeneratedMessageOwner {

    public OptionMessage() {
        super(OptionPayload.getDefaultInstance());
    }

    // variant 2 starts from SecondaryPayload, every other variant from FallbackPayload
    public OptionMessage(int i) {
        super(i != 2 ? FallbackPayload.getDefaultInstance() : SecondaryPayload.getDefaultInstance());
    }

    public OptionMessage(Object o) {
        super(PairPayload.getDefaultInstance());
    }
}
