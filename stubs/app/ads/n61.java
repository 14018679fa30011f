// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/StringWrapFunction.java.
package app.ads;

public final class n61 {
    public final int kind;
    public final String value;

    public n61(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
