// Stand-in for an unreached Mobile Ads library internal used by VariantMessage, OptionMessage, SignalConfigBuilder and SignalRequestBuilder in src/main/java/app/ads
// (protobuf-lite's marker for a message or its builder).
package app.ads;

public interface GeneratedMessageOwner {
}
