package app.ads;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Implements the {@link ru1} interface. It assumes that ciphertexts are of the form:
 *
 * <pre>
 * Ciphertext := PayloadCiphertext || MAC Tag
 * </pre>
 *
 * The tag is checked over the associated data, the payload and the bit length of the
 * associated data before the payload is decrypted.
 */
public final class AeadDecryptor implements ru1 {

    public final n52 cipher;
    public final gv1 macVerifier;
    public final int tagSize;

    public AeadDecryptor(n52 cipher, gv1 macVerifier, int tagSize) {
        this.cipher = cipher;
        this.macVerifier = macVerifier;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] d(final byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException {
        if (ciphertext.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] encryptedData = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);

        if (associatedData == null) {
            associatedData = new byte[0];
        }

        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(8L * associatedData.length);
        byte[] aadLen = buffer.array();
        byte[] toVerify = v0_2.v(associatedData, encryptedData, Arrays.copyOf(aadLen, 8));
        macVerifier.d(tag, toVerify);

        return this.cipher.a(encryptedData);
    }
}
