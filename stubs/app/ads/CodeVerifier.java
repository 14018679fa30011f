// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/ActiveCodeChecker.java.
package app.ads;

public interface CodeVerifier {
    boolean isActiveCode(int code);
}
