// Stand-in for Google Mobile Ads' InitializationStatus (not served by any registry): no adapters to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
