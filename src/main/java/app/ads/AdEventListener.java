/*
 * Relays callbacks from its base type to four collaborators that the constructor stores in final
 * fields. E and X1 go to loadListener, i2 and zzj to adListener, e1 and r2 to eventSink, and zze
 * to clickListener. The callbacks k0, u1, zzg and zzi do nothing, and no callback reads the
 * wrapper argument it receives.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbxc;

public final class AdEventListener extends q00 {
    public final lj0 adListener;
    public final si0 loadListener;
    public final bi0 clickListener;
    public final jm0 eventSink;

    public AdEventListener(lj0 adListener, bi0 clickListener, si0 loadListener,
                           jm0 eventSink) {
        this.adListener = adListener;
        this.clickListener = clickListener;
        this.loadListener = loadListener;
        this.eventSink = eventSink;
    }

    @Override
    public final void E() {
        loadListener.zzb();
    }

    @Override
    public final void X1(r6.a_2 iObjectWrapper) {
        loadListener.s0(sa.b_2.x);
    }

    @Override
    public final void e1(r6.a_2 iObjectWrapper, zzbxc zzbxc) {
        // This is the only callback that forwards data it receives; the zzbxc object is passed to
        // eventSink unchanged.
        eventSink.p0(zzbxc);
    }

    @Override
    public final void i2(r6.a_2 iObjectWrapper) {
        // The fixed value 4 is sent whatever wrapper arrives.
        adListener.zzbz(4);
    }

    @Override
    public final void k0() {
    }

    @Override
    public final void r2(r6.a_2 iObjectWrapper) {
        eventSink.zzc();
    }

    @Override
    public final void u1(r6.a_2 iObjectWrapper) {
    }

    @Override
    public final void zze(r6.a_2 iObjectWrapper) {
        clickListener.onAdClicked();
    }

    @Override
    public final void zzg(r6.a_2 iObjectWrapper, int i) {
    }

    @Override
    public final void zzi(r6.a_2 iObjectWrapper) {
    }

    @Override
    public final void zzj(r6.a_2 iObjectWrapper) {
        adListener.zzbw();
    }
}
