// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/SignalConfigBuilder.java
// (a protobuf-lite message with no fields here).
package app.ads;

public final class SignalConfigFactory {
    public static SignalConfigFactory newInstance() {
        return new SignalConfigFactory();
    }
}
