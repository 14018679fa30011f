/*
 * Supplies a device-information signal as an already-completed pending result. The device info is
 * collected once at construction and reused by every signal this provider builds.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import org.json.JSONObject;

public final  class AdvertisingInfoProvider implements SignalSource {
  public final JSONObject deviceInfo;

  public AdvertisingInfoProvider(Context context) {
    this.deviceInfo = DeviceInfoUtil.collectDeviceInfo(context);
  }

  @Override
  public final futures.PendingResult getSignal() {
    // When the flag reads true, the disabled placeholder is returned and no device-info signal is
    // built.
    if (((Boolean) zzba.zzc().getValue(ConfigFlags.deviceInfoSignalDisabled)).booleanValue()) {
      return FutureUtil.completed(DisabledSignal.INSTANCE);
    }
    final DeviceInfoSignal op = new DeviceInfoSignal(2, this);
    return FutureUtil.completed(op);
  }

  @Override
  public final int getSignalId() {
    return 46;
  }
}
