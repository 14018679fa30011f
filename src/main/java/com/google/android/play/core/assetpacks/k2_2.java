package com.google.android.play.core.assetpacks;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holder of two app pieces: the billing state listener of Splash's first connection, which has
 * nothing to do, and a reader of a whole response body.
 */
public final class k2_2 implements f_2 {

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String c(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    @Override
    public final void g(h_2 billingResult) {
    }

    @Override
    public final void h() {
    }
}
