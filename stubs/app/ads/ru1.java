// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/AeadDecryptor.java: authenticated decryption.
package app.ads;

import java.security.GeneralSecurityException;

public interface ru1 {
    byte[] d(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
