// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/WireReader.java.
package app.ads;

public final class BufferPool {
}
