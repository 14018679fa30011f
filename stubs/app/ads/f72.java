// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/SettingsBuilder.java
// (protobuf-lite's message builder base: it keeps the default instance it starts from).
package app.ads;

public class f72 {
    public final Object defaultInstance;

    public f72(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
