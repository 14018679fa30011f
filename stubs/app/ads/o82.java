// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/SettingsBuilder.java (protobuf-lite's marker for a message or its builder).
package app.ads;

public interface o82 {
}
