// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/AeadDecryptor.java: checks a MAC tag over data, throwing when it does not match.
package app.ads;

import java.security.GeneralSecurityException;

public interface gv1 {
    void d(byte[] tag, byte[] data) throws GeneralSecurityException;
}
