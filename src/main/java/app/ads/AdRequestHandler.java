/*
 * Turns one ad request into a rendered result through the injected collaborators. c first writes
 * the request inputs onto the shared requestState object. It then takes a fresh session from
 * adRenderer, wires requestState (wrapped in an rh0) and the other collaborators into that
 * session's fields, and returns what the session's renderer produces.
 */
package app.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;

public final class AdRequestHandler extends c31 {
    public final m31 adConfig;
    public final oj0 adLoader;
    public final z80 adRenderer;
    public final hk0 callbacks;
    public final ViewGroup container;
    public final uk0 dataSource;
    public final y01 eventSink;
    public final mn0 mediator;
    public final x70 requestState;
    public final v41 viewModel;

    public AdRequestHandler(z80 adRenderer, x70 requestState, v41 viewModel, uk0 dataSource,
                            mn0 mediator, oj0 adLoader, ViewGroup container, hk0 callbacks,
                            m31 adConfig, y01 eventSink) {
        this.adRenderer = adRenderer;
        this.requestState = requestState;
        this.viewModel = viewModel;
        this.dataSource = dataSource;
        this.mediator = mediator;
        this.adLoader = adLoader;
        this.container = container;
        this.callbacks = callbacks;
        this.adConfig = adConfig;
        this.eventSink = eventSink;
    }

    @Override
    public final bh1 c(jf1 requestContext,
                       Bundle extras,
                       ve1 adRequest,
                       ff1 params) {
        // Capture request inputs
        requestState.q = requestContext;
        requestState.r = extras;
        // Combines params and adRequest with the adConfig given to the constructor into one object
        // stored on requestState.
        requestState.t = new ef1(params, adRequest, adConfig);

        // Forward events only when the flag is enabled
        if (((Boolean) zzba.zzc().a(ik.Y2)).booleanValue()) {
            // When the flag is false, u is not touched, so whatever value requestState already
            // held there stays in place.
            requestState.u = eventSink;
        }

        // Prepare ad session and dispatch request
        ga0 session = adRenderer.e();
        session.t = new rh0(requestState);
        session.s = dataSource;
        session.u = viewModel;
        session.y = mediator;
        session.v = new if0(0, adLoader, callbacks);
        session.x = new xd0(0, container);

        // The renderer is obtained only after all session fields are set. b receives the
        // renderer's own c() result, and its value is returned as the bh1.
        hg0 renderer = session.zzh().c();
        return renderer.b(renderer.c());
    }
}
