/*
 * Forwards signal-loading outcomes to the AdClient listener of an AdContext. On success it first
 * stores the result in a shared SignalHolder.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Callback that stores loaded signals in the holder and reports results to the client.
 */
public final class SignalCallbackProxy extends AdCallbackBase {
  public final SignalHolder holder;
  public final AdContext clientBridge;

  public SignalCallbackProxy(SignalHolder holder, AdContext clientBridge) {
    this.holder = holder;
    this.clientBridge = clientBridge;
  }

  /**
   * Failures are reported with code 0 and the given message.
   */
  @Override
  public final void onError(String msg) throws RemoteException {
    ((AdClient) this.clientBridge.listener).reportFailure(0, msg);
  }

  @Override
  public final void onSignalsLoaded(SignalsResult v) throws RemoteException {
    // The result is stored before success is reported, so the holder is filled by the time the
    // client hears of it.
    this.holder.result = v;

    ((AdClient) this.clientBridge.listener).reportSuccess();
  }

  @Override
  public final void onFailedToShow(zze error) throws RemoteException {
    ((AdClient) this.clientBridge.listener).reportAdError(error);
  }
}
