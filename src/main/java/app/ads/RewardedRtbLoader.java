/*
 * Loads rewarded ads through the RTB adapter held in an AdContext. loadRtbAd passes the bid data
 * to the adapter and starts either the alternate or the standard rewarded load, depending on the
 * request's format type. loadAd builds a handler and callback, gets a component from the factory,
 * gives the handler the component's renderer, hands the session to the listener and returns the
 * tracker.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.util.zze;

/**
 * Loads rewarded ads through RTB adapters.
 */
public final class RewardedRtbLoader implements AdLoader2 {

  public final Context context;
  public final AdComponentFactory loaderFactory;

  @Override
  public final Object loadAd(
      RequestParams requestParams, AdRequest2 adRequest, AdContext callbackContext)
      throws LoadException, RenderException {

    // The handler is created before the component exists, so its renderer field is filled in after
    // the factory call below.
    RewardedAdHandler rewardedAdHandler =
        new RewardedAdHandler(
            adRequest, (RtbLoader) callbackContext.adapter, AdFormat.REWARDED);
    AdRequestWrapper adRequestWrapper = new AdRequestWrapper(requestParams, adRequest, callbackContext.adapterId);
    LoaderCallback rewardedAdCallback =
        new LoaderCallback(rewardedAdHandler);
    AdsComponent rewardedAdRenderer = loaderFactory.createComponent(adRequestWrapper, rewardedAdCallback);
    // The renderer is set before the session reaches the listener, so the handler already has it
    // once the session is handed over.
    rewardedAdHandler.renderer = rewardedAdRenderer.createAdRenderer();
    ((AdClient) callbackContext.listener).setAdSession(rewardedAdRenderer.createAdSession());
    return rewardedAdRenderer.createAdTracker();
  }

  @Override
  public final void loadRtbAd(RequestParams requestParams, AdRequest2 adRequest, AdContext callbackContext)
      throws LoadException {
    // setRtbData runs before either load call, so the adapter holds the bid data when loading
    // starts.
    try {
      ((RtbLoader) callbackContext.adapter)
          .setRtbData(adRequest.rtbData);

      // Format type 3 takes the alternate rewarded entry point; every other type falls through to
      // loadRewardedRtb.
      if (((AdRequestConfig) requestParams.source.config).formatOptions.type == 3) {
        zzl requestParcel = ((AdRequestConfig) requestParams.source.config).requestParcel;
        ((RtbLoader) callbackContext.adapter)
            .loadAlternateRewardedRtb(
                adRequest.bidResponse,
                adRequest.serverParams.toString(),
                requestParcel,
                new ObjectWrapper<>(context),
                new AdCallbackAdapter(callbackContext),
                (AdapterListener) callbackContext.listener);
        // Returning here keeps the standard load from also running.
        return;
      }

      zzl requestParcel = ((AdRequestConfig) requestParams.source.config).requestParcel;
      ((RtbLoader) callbackContext.adapter)
          .loadRewardedRtb(
              adRequest.bidResponse,
              adRequest.serverParams.toString(),
              requestParcel,
              new ObjectWrapper<>(context),
              new AdCallbackAdapter(callbackContext),
              (AdapterListener) callbackContext.listener);
    } catch (RemoteException e) {
      // A RemoteException is passed to zze.zzb and swallowed, so the caller sees a normal return.
      zze.zzb("Remote exception loading a rewarded RTB ad", e);
    }
  }

  public RewardedRtbLoader(Context context, AdComponentFactory loaderFactory) {
    this.context = context;
    this.loaderFactory = loaderFactory;
  }
}
