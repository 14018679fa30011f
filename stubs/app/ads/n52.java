// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/AeadDecryptor.java: a cipher that decrypts a payload.
package app.ads;

import java.security.GeneralSecurityException;

public interface n52 {
    byte[] a(byte[] ciphertext) throws GeneralSecurityException;
}
