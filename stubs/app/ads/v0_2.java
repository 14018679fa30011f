// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/AeadDecryptor.java: joins byte arrays in order.
package app.ads;

import java.io.ByteArrayOutputStream;

public final class v0_2 {
    public static byte[] v(byte[]... parts) {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            joined.write(part, 0, part.length);
        }
        return joined.toByteArray();
    }
}
