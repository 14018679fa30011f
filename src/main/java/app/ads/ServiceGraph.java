/*
 * Assembles, in its constructor, a large graph of providers from an app component, a main
 * component, an ad request wrapper and two modules, keeping each provider in a final field. The
 * recurring pattern collects providers into two lists, wraps them in a bd2 set and passes that set
 * to a factory whose result tc2.b wraps. A shared message provider and a shared service provider
 * each feed several such sets. The last provider built is bound into lazyHolder, which five
 * earlier providers already hold. The getters and the two model builders only call zzb on stored
 * providers and cast the results.
 */
package app.ads;

import java.util.List;

public final class ServiceGraph extends lo0 {

    public final ba0 appComponent;
    public final w90 mainComponent;
    /**
     * Created here and shared by chainProvider, buildProvider and callbackWrapper, so all three
     * receive the same tt.
     */
    public final tt callbackHolder;

    public final xf0 contextFactory;
    public final dd2 interceptorProvider;
    public final dd2 chainProvider;
    public final dd2 interceptorChainProvider;
    public final dd2 serviceProvider;
    public final dd2 dispatcherProvider;
    public final ag0 outputFactory;
    public final zf0 inputFactory;
    public final dd2 executorProvider;
    public final dd2 clockProvider;
    public final dd2 policyProvider;
    public final dd2 requestProvider;
    public final dd2 messageProvider;
    public final dd2 parserProvider;
    public final dd2 responseProvider;
    public final dd2 streamProvider;
    public final dd2 bufferProvider;
    public final dd2 handlerProvider;
    public final dd2 sessionProvider;
    public final dd2 cookieProvider;
    public final dd2 authProvider;
    public final dd2 clientProvider;
    public final dd2 cacheProvider;
    public final dd2 loggerProvider;
    public final dd2 listProvider;
    public final dd2 emptyProvider;
    public final dd2 routeProvider;
    public final dd2 routingProvider;
    public final dd2 interceptorsProvider;
    public final dd2 sourceProvider;
    public final dd2 filterProvider;
    public final dd2 dataSourceProvider;
    public final dd2 dispatchProvider;
    public final dd2 buildProvider;
    public final dd2 serializerProvider;
    public final dd2 wrapperProvider;
    public final dd2 converterProvider;
    public final dd2 paramsProvider;
    public final dd2 resolverProvider;
    public final dd2 decoderProvider;
    public final dd2 metadataProvider;
    public final dd2 headerProvider;
    public final dd2 formatProvider;
    public final dd2 validatorProvider;
    public final dd2 engineProvider;
    public final dd2 builderProvider;
    public final dd2 factoryProvider;
    /**
     * Starts empty and receives graphProvider only at the end of the constructor; loaderProvider,
     * prefsProvider, tokenProvider, stateProvider and timerProvider take it before then.
     */
    public final sc2 lazyHolder;
    public final dd2 loaderProvider;
    public final dd2 prefsProvider;
    public final dd2 tokenProvider;
    public final dd2 stateProvider;
    public final dd2 timerProvider;

    /**
     * Statements follow dependency order: each provider is assigned before any factory that reads
     * it, e.g. policyProvider before requestProvider, and requestProvider before messageProvider.
     * A field passed before its assignment would arrive as null.
     */
    public ServiceGraph(final ba0 appComponent, final w90 mainComponent, final AdRequestWrapper adRequestWrapper,
                        final tb1 baseModule, final np0 extraModule) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.callbackHolder = new tt();

        this.contextFactory = new xf0(adRequestWrapper);
        this.interceptorProvider = tc2.b(new ah0(mainComponent.C, this.contextFactory,
                appComponent.t0, 1));
        this.chainProvider = tc2.b(new kg0(this.callbackHolder, this.interceptorProvider, 1));
        int size = bd2.c;
        // The count passed to r0_2.s equals the number of entries later added to that list, here
        // one and two; the same holds for every list pair below.
        List list = r0_2.s(1);
        List list1 = r0_2.s(2);
        list1.add(mainComponent.m1);
        list1.add(mainComponent.n1);
        list.add(this.chainProvider);
        bd2 chainSet = new bd2(list, list1);
        // Read back by getStateValue and also passed into graphBinding.
        this.interceptorChainProvider = tc2.b(new hb0(chainSet, 6));

        // Paired with appComponent.m in seven factories (the dispatcher, session, logger, list,
        // data source, converter and header providers) and also given to graphBinding.
        this.serviceProvider = tc2.b(mk1.B);
        this.dispatcherProvider = tc2.b(new j90(this.serviceProvider, appComponent.m, 4));
        this.outputFactory = new ag0(adRequestWrapper);
        this.inputFactory = new zf0(adRequestWrapper);
        this.executorProvider = tc2.b(new bc0(appComponent.g, 4));
        this.clockProvider = tc2.b(j52.s);
        // The same pk.v instance is passed to the policy provider and to many adapters below.
        u90 defaultFactory = pk.v;
        this.policyProvider = tc2.b(new sc0(appComponent.g, appComponent.d0, this.executorProvider,
                this.clockProvider, defaultFactory, appComponent.e0, appComponent.k, 0));
        // Needs policyProvider, which itself needs executorProvider and clockProvider, hence their
        // order above.
        this.requestProvider = tc2.b(new hh0(appComponent.Q, appComponent.R, this.contextFactory, this.inputFactory,
                this.policyProvider, mainComponent.e, 1));

        el0 listenerFactory = new el0(1, baseModule);
        g90 callbackFactory = new g90(2, baseModule);

        // Six adapters later wrap this provider with defaultFactory: messageDispatcher,
        // messageSession, messageHeader, messageInterceptor, messageSerializer and
        // messageHeaderBinding. It must therefore precede all of them.
        this.messageProvider = tc2.b(new ad0(appComponent.g, appComponent.m, appComponent.k, this.outputFactory,
                this.contextFactory, mainComponent.V0, this.requestProvider, listenerFactory, callbackFactory,
                appComponent.O, mainComponent.Y0, appComponent.m0, mainComponent.e, mainComponent.r1));
        // j90 also appears with trailing 4 and 5 around serviceProvider; the class alone does not
        // identify a binding, its arguments do.
        final j90 messageDispatcher = new j90(this.messageProvider, defaultFactory, 3);
        this.parserProvider = tc2.b(new p20(this.contextFactory, appComponent.b0, 2));
        p90 parserDispatcher = new p90(this.parserProvider, defaultFactory, 1);
        List list2 = r0_2.s(4);
        List list3 = r0_2.s(2);
        list2.add(mainComponent.o1);
        list3.add(mainComponent.p1);
        list3.add(mainComponent.q1);
        list2.add(this.dispatcherProvider);
        list2.add(messageDispatcher);
        list2.add(parserDispatcher);
        // Combines dispatcherProvider, messageDispatcher and parserDispatcher with three
        // main-component entries; wrapperProvider later wraps this result, and both models read
        // it.
        this.responseProvider = tc2.b(new wb0(new bd2(list2, list3), 3));

        this.streamProvider = tc2.b(new bt0(appComponent.g, appComponent.l0, appComponent.S, this.outputFactory,
                this.contextFactory, appComponent.Q));
        this.bufferProvider = tc2.b(new sy0(appComponent.g, appComponent.l0, this.outputFactory,
                this.contextFactory, appComponent.Q, appComponent.l, mainComponent.j));
        // streamProvider and bufferProvider are also paired, with defaultFactory, in
        // cacheProvider, decoderProvider and formatProvider, so both must be built first.
        this.handlerProvider = tc2.b(new eh0(this.streamProvider, this.bufferProvider, 0));
        this.sessionProvider = tc2.b(new cg0(this.serviceProvider, appComponent.m, 2));
        this.cookieProvider = tc2.b(new ug0(appComponent.f0, mainComponent.d_4, 0));
        this.authProvider = tc2.b(new dh0(this.cookieProvider, defaultFactory, 0));
        final cg0 messageSession = new cg0(this.messageProvider, defaultFactory, 1);
        List list4 = r0_2.s(5);
        List list5 = r0_2.s(3);
        list4.add(mainComponent.s1);
        list4.add(mainComponent.t1);
        list5.add(mainComponent.u1);
        list5.add(mainComponent.v1);
        list4.add(this.handlerProvider);
        list4.add(this.sessionProvider);
        // authProvider goes into the second list, unlike handlerProvider, sessionProvider and
        // messageSession, which go into the first.
        list5.add(this.authProvider);
        list4.add(messageSession);
        // Read by engineProvider and by both model builders.
        this.clientProvider = tc2.b(new hb0(new bd2(list4, list5), 5));

        this.cacheProvider = tc2.b(new fh0(this.streamProvider, defaultFactory, this.bufferProvider, 0));
        this.loggerProvider = tc2.b(new rg0(this.serviceProvider, appComponent.m, 1));
        this.listProvider = tc2.b(new ch0(this.serviceProvider, appComponent.m, 0));
        this.emptyProvider = tc2.b(r0_2.z);
        p20 emptyDispatcher = new p20(this.emptyProvider, defaultFactory, 6);
        List list6 = r0_2.s(2);
        List list7 = r0_2.s(1);
        list7.add(mainComponent.A1);
        list6.add(this.listProvider);
        list6.add(emptyDispatcher);
        // Unlike the other sets, this one is combined with contextFactory; routeSession below
        // adapts the result.
        this.routeProvider = tc2.b(new dh0(new bd2(list6, list7), this.contextFactory, 1));

        final cg0 routeSession = new cg0(this.routeProvider, defaultFactory, 0);
        qg0 messageHeader = new qg0(this.messageProvider, defaultFactory, 0);
        List list8 = r0_2.s(6);
        List list9 = r0_2.s(2);
        list8.add(mainComponent.w1);
        list8.add(mainComponent.x1);
        list9.add(mainComponent.y1);
        list9.add(mainComponent.z1);
        list8.add(this.cacheProvider);
        list8.add(this.loggerProvider);
        list8.add(routeSession);
        list8.add(messageHeader);
        // Feeds engineProvider and both models.
        this.routingProvider = tc2.b(new ld0(new bd2(list8, list9), 1));

        final sg0 messageInterceptor = new sg0(this.messageProvider, defaultFactory, 0);
        // list8 and list9 are reassigned to new lists rather than cleared, so the lists already
        // given to the routing set keep their six and two entries.
        list8 = r0_2.s(1);
        list9 = r0_2.s(1);
        list9.add(mainComponent.B1);
        list8.add(messageInterceptor);
        this.interceptorsProvider = tc2.b(new mg0(new bd2(list8, list9), 1));

        this.sourceProvider = tc2.b(new p20(this.contextFactory, appComponent.R, 4));
        final pg0 sourceFilter = new pg0(this.sourceProvider, defaultFactory, 0);
        list8 = r0_2.s(1);
        list9 = r0_2.s(1);
        list9.add(mainComponent.C1);
        list8.add(sourceFilter);
        this.filterProvider = tc2.b(new wb0(new bd2(list8, list9), 5));

        this.dataSourceProvider = tc2.b(new j90(this.serviceProvider, appComponent.m, 5));
        list8 = r0_2.s(1);
        list9 = r0_2.s(1);
        list9.add(mainComponent.D1);
        list8.add(this.dataSourceProvider);
        // Feeds engineProvider along with routingProvider and clientProvider.
        this.dispatchProvider = tc2.b(new ib0(new bd2(list8, list9), 3));

        this.buildProvider = tc2.b(new k90(this.callbackHolder, this.interceptorProvider, 3));
        final rg0 messageSerializer = new rg0(this.messageProvider, defaultFactory, 0);
        list8 = r0_2.s(6);
        list9 = r0_2.s(4);
        list8.add(mainComponent.E1);
        list9.add(mainComponent.F1);
        list8.add(mainComponent.G1);
        list8.add(mainComponent.H1);
        list9.add(mainComponent.I1);
        list9.add(mainComponent.J1);
        list9.add(mainComponent.K1);
        list8.add(mainComponent.L1);
        list8.add(this.buildProvider);
        list8.add(messageSerializer);
        // Holds six first-list and four second-list entries; read by graphBinding and both models.
        this.serializerProvider = tc2.b(new jc0(new bd2(list8, list9), 2));
        this.wrapperProvider = tc2.b(new hb0(this.responseProvider, 4));
        final bh0 callbackWrapper = new bh0(this.callbackHolder, this.wrapperProvider, 0);
        this.converterProvider = tc2.b(new ug0(this.serviceProvider, appComponent.m, 1));
        List list10 = r0_2.s(2);
        List list11 = r0_2.s(1);
        list11.add(mainComponent.N1);
        list10.add(callbackWrapper);
        list10.add(this.converterProvider);
        bd2 paramsSet = new bd2(list10, list11);
        this.paramsProvider = tc2.b(new ld0(paramsSet, 2));

        // one shared instance for every binding below
        so0 moduleSource = new so0(baseModule);
        // Besides the bindings below, moduleSource also goes to the five lazyHolder providers and
        // to graphProvider.
        tr0 sourceReader = new tr0(moduleSource);
        dd2 clock = appComponent.m;
        rp0 resolverBinding = new rp0(sourceReader, clock);
        list10 = r0_2.s(1);
        list11 = r0_2.s(1);
        list11.add(mainComponent.O1);
        list10.add(resolverBinding);
        bd2 resolverSet = new bd2(list10, list11);
        this.resolverProvider = tc2.b(new qm0(resolverSet));

        this.decoderProvider = tc2.b(new md0(this.streamProvider, defaultFactory, this.bufferProvider, 2));
        list10 = r0_2.s(1);
        // list10 is passed as both the first and third argument, with decoderProvider between them
        // and a list from r0_2.s(0) last; formatSet below uses the same shape with formatProvider.
        bd2 decoderSet = androidx.recyclerview.widget.n_2.d(list10, this.decoderProvider, list10, r0_2.s(0));
        this.metadataProvider = tc2.b(new yb0(decoderSet, 1));

        this.headerProvider = tc2.b(new qg0(this.serviceProvider, appComponent.m, 1));
        p20 messageHeaderBinding = new p20(this.messageProvider, defaultFactory, 3);
        List list12 = r0_2.s(2);
        List list13 = r0_2.s(1);
        list13.add(mainComponent.P1);
        list12.add(this.headerProvider);
        list12.add(messageHeaderBinding);
        bd2 headerSet = new bd2(list12, list13);
        ki0 headerBinding = new ki0(headerSet);

        this.formatProvider = tc2.b(new ah0(this.streamProvider, defaultFactory, this.bufferProvider, 0));
        list12 = r0_2.s(1);
        bd2 formatSet = androidx.recyclerview.widget.n_2.d(list12, this.formatProvider, list12, r0_2.s(0));
        // Joins the header set, through ki0, with the format set; both models read the result.
        this.validatorProvider = tc2.b(new ud0(headerBinding, formatSet, defaultFactory, appComponent.k, 1));

        yf0 requestSource = new yf0(adRequestWrapper);
        // requestSource is reused later by loaderProvider, prefsProvider and tokenProvider.
        zh0 requestBinding = new zh0(this.contextFactory, requestSource, mainComponent.P, this.inputFactory,
                mainComponent.f);
        list12 = r0_2.s(1);
        list13 = r0_2.s(1);
        list13.add(mainComponent.R1);
        list12.add(mainComponent.S1);
        bd2 extraSet = new bd2(list12, list13);
        xi0 extraBinding = new xi0(extraSet);

        hl0 layoutBinding = mainComponent.Q1;
        // Gathers the interceptor chain, serializer, interceptors and service providers together
        // with the request and extra bindings; it is used only as the first argument of
        // graphProvider.
        yg0 graphBinding = new yg0(this.outputFactory, this.contextFactory, this.interceptorChainProvider,
                this.serializerProvider, layoutBinding, requestBinding, this.serviceProvider, extraBinding,
                this.interceptorsProvider);

        op0 firstOption = new op0(extraModule);
        pp0 secondOption = new pp0(extraModule);
        qp0 thirdOption = new qp0(extraModule);

        this.engineProvider = tc2.b(new mp0(firstOption, secondOption, thirdOption, this.routingProvider,
                this.clientProvider, this.dispatchProvider, mainComponent.C, this.contextFactory, appComponent.h,
                mainComponent.d_4));
        // engineProvider needs routingProvider, clientProvider and dispatchProvider, which is why
        // those sets are built earlier; engineBinding pairs it with extraModule.
        k90 engineBinding = new k90(extraModule, this.engineProvider, 6);

        this.builderProvider = tc2.b(new ld0(this.contextFactory, 5));
        fl0 flagBinding = new fl0(1, extraModule);
        ValueProvider valueProvider = new ValueProvider(2, extraModule);
        bo0 sourceBinding = new bo0(moduleSource);
        this.factoryProvider = tc2.b(new ej0(sourceBinding, 2));
        // Depends on builderProvider and factoryProvider, so both are assigned just above;
        // timerProvider and graphProvider then take it.
        wo0 workBinding = new wo0(appComponent.d0, mainComponent.d_4, this.builderProvider, moduleSource,
                flagBinding, valueProvider, appComponent.m, this.factoryProvider);

        // The holder breaks a cycle. graphProvider takes loaderProvider through timerProvider, and
        // those providers take the holder. The holder later receives graphProvider.
        this.lazyHolder = new sc2();
        this.loaderProvider = tc2.b(new yq0(requestSource, this.lazyHolder, moduleSource, 0));
        this.prefsProvider = tc2.b(new wq0(requestSource, this.lazyHolder, moduleSource, 0));
        this.tokenProvider = tc2.b(new br0(requestSource, this.lazyHolder, moduleSource,
                appComponent.S, 0));
        this.stateProvider = tc2.b(new pg0(this.lazyHolder, moduleSource, 1));
        this.timerProvider = tc2.b(new ud0(appComponent.g, moduleSource, workBinding, this.lazyHolder, 2));

        ro0 routeBinding = new ro0(appComponent.g, mainComponent.d_4);

        dd2 graphProvider = tc2.b(new go0(graphBinding, appComponent.m, moduleSource, engineBinding, workBinding,
                this.builderProvider, mainComponent.j0,
                this.loaderProvider, this.prefsProvider, this.tokenProvider,
                this.stateProvider, this.timerProvider, routeBinding,
                appComponent.O, appComponent.h, appComponent.g,
                this.factoryProvider, this.emptyProvider, appComponent.A0));
        // the holder may only be bound once
        if (this.lazyHolder.a != null) {
            // Throws with no message if the holder already has a value when graphProvider is
            // bound.
            throw new IllegalStateException();
        }
        // getHolderValue reads this holder through zzb.
        this.lazyHolder.a = graphProvider;
    }

    /**
     * Casts the holder's zzb result to fo0; a value of another type raises ClassCastException.
     */
    public final fo0 getHolderValue() {
        return (fo0)this.lazyHolder.zzb();
    }

    public final qi0 getStateValue() {
        return (qi0)this.interceptorChainProvider.zzb();
    }

    /**
     * Calls zzb on ten providers in a fixed order, nine of this graph's plus mainComponent.M1, and
     * casts each result to the type the l41 constructor takes.
     */
    public final l41 createPrimaryModel() {
        return new l41(
                (bi0)this.clientProvider.zzb(),
                (em0)this.dispatchProvider.zzb(),
                (mi0)this.routingProvider.zzb(),
                (si0)this.responseProvider.zzb(),
                (ui0)this.serializerProvider.zzb(),
                (gk0)this.mainComponent.M1.zzb(),
                (lj0)this.paramsProvider.zzb(),
                (pm0)this.resolverProvider.zzb(),
                (ek0)this.metadataProvider.zzb(),
                (ji0)this.validatorProvider.zzb()
        );
    }

    /**
     * Reads the same ten providers in the same order as createPrimaryModel; only the built type,
     * p41, differs.
     */
    public final p41 createSecondaryModel() {
        return new p41(
                (bi0)this.clientProvider.zzb(),
                (em0)this.dispatchProvider.zzb(),
                (mi0)this.routingProvider.zzb(),
                (si0)this.responseProvider.zzb(),
                (ui0)this.serializerProvider.zzb(),
                (gk0)this.mainComponent.M1.zzb(),
                (lj0)this.paramsProvider.zzb(),
                (pm0)this.resolverProvider.zzb(),
                (ek0)this.metadataProvider.zzb(),
                (ji0)this.validatorProvider.zzb()
        );
    }
}
