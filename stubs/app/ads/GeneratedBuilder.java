// Stand-in for an unreached Mobile Ads library internal used by SignalConfigBuilder and SignalRequestBuilder in src/main/java/app/ads
// (protobuf-lite's message builder base: it keeps the default instance it starts from).
package app.ads;

public class GeneratedBuilder {
    public final Object defaultInstance;

    public GeneratedBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
