// Stand-in for an unreached Mobile Ads library internal used by StatusHolder, EmptyMessage, DefaultLoader, VariantMessage and OptionMessage in src/main/java/app/ads
// (protobuf-lite's message builder base: it keeps the default instance it starts from).
package app.ads;

public class ConfigData {
    public final Object defaultInstance;

    public ConfigData(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
