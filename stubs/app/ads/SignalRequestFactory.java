// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/SignalRequestBuilder.java
// (a protobuf-lite message with no fields here).
package app.ads;

public final class SignalRequestFactory {
    public static SignalRequestFactory newInstance() {
        return new SignalRequestFactory();
    }
}
