/*
 * Builds and holds the object graph around one AdRequestState. The constructor wires dozens of
 * providers from an AdConfig, an AdSettings, the request state and an AdViewModule, and the public
 * methods then read those providers to assemble renderers, presenters and state objects.
 * Construction runs strictly in dependency order, because each provider is made from ones already
 * created. A DelegateProvider breaks the one cycle between the presenter factory and the
 * navigation sink. Most providers are wrapped by ProviderCaches.cached and stored in fields, while
 * factories that only one consumer needs stay local. The public methods read values through zzb()
 * and combine them with listener sets that are rebuilt on each call.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzcbt;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AdComponent extends AdComponentBase {
    /**
     * The constructor inputs are kept as fields because the methods below read them directly:
     * adRequest for params, request and extras, adSettings for its sources and listener sets, and
     * contextHolder for the view, size spec and drawing state.
     */
    public final AdConfig adConfig;
    public final AdSettings adSettings;
    public final AdEventBus eventBus;
    public final AdViewModule contextHolder;
    public final AdRequestState adRequest;
    /**
     * These are two separate ValueStore instances: signalCache is passed only to the decoder
     * factory and adCache only to the parser factory.
     */
    public final store.ValueStore signalCache;
    public final store.ValueStore adCache;
    public final AdUrlResolver adUrlResolver;
    /**
     * Each provider field is assigned exactly once in the constructor. Fields read by the public
     * methods, such as sessionProvider, nativeProvider, eventProvider and rootProvider, must keep
     * being assigned before the constructor returns.
     */
    public final Provider requestProviderA;
    public final Provider requestProviderB;
    public final Provider appContextProvider;
    public final Provider networkProvider;
    public final Provider httpProvider;
    public final Provider clientProvider;
    public final Provider storageProvider;
    public final Provider fetchProvider;
    public final Provider loaderProvider;
    public final AdConfigHolder adConfigHolder;
    public final Provider sessionProvider;
    public final Provider threadProvider;
    public final Provider executorProvider;
    public final PingSender pingSender;
    public final RequestTimeSource timeProvider;
    public final Provider clockProvider;
    public final Provider idProvider;
    public final Provider settingsProvider;
    public final Provider slotProvider;
    public final ViewBinder viewBinder;
    public final Provider renderProvider;
    public final Provider cookieProvider;
    public final Provider signalProvider;
    public final Provider dataProviderA;
    public final Provider dataProviderB;
    public final Provider combinedProvider;
    public final Provider trackerProvider;
    public final Provider urlProvider;
    public final Provider urlBuilder;
    public final Provider eventProvider;
    public final Provider adIdProvider;
    public final Provider bidProvider;
    public final Provider logProvider;
    public final Provider logSinkProvider;
    public final Provider bannerProvider;
    public final Provider adProvider;
    public final Provider nativeProvider;
    public final Provider rewardProvider;
    public final Provider appOpenProvider;
    public final Provider videoProvider;
    public final Provider outstreamProvider;
    public final Provider mediaProvider;
    public final Provider sessionTokenProvider;
    public final Provider webViewProvider;
    public final Provider viewabilityProvider;
    public final Provider impressionProvider;
    public final Provider clickProvider;
    public final Provider geoProvider;
    public final Provider consentProvider;
    public final Provider privacyProvider;
    public final Provider debugProvider;
    public final Provider testProvider;
    public final Provider measureProvider;
    public final Provider cacheProvider;
    public final Provider reportProvider;
    /**
     * This is created empty, and PresenterFactory captures it before its delegate is set.
     * createAdRenderer later passes it on through ProviderCaches.lazy rather than reading it
     * through zzb().
     */
    public final DelegateProvider sinkHolder;
    public final Provider mediationProvider;
    public final Provider rtbProvider;
    public final Provider renderSettingsProvider;
    public final Provider parserProvider;
    public final Provider decoderProvider;
    public final Provider validatorProvider;
    public final Provider rootProvider;

    /**
     * Every statement reads only providers assigned above it, so the statement order is the
     * dependency order. Moving a provider above one of its inputs would hand that factory a field
     * that is not yet assigned.
     */
    public AdComponent(AdConfig adModuleConfig, AdSettings adSettings, AdRequestState adRequestState, AdViewModule contextHolder) {
        this.adConfig = adModuleConfig;
        this.adSettings = adSettings;
        // This single bus is shared by requestProviderB, impressionProvider and the click listener
        // factory.
        this.eventBus = new AdEventBus();
        // It is used only as the first argument of the config listener pair that is built after
        // adConfigHolder.
        ListenerModule listenerModule = new ListenerModule();
        this.contextHolder = contextHolder;
        this.adRequest = adRequestState;
        this.signalCache = new store.ValueStore();
        this.adCache = new store.ValueStore();
        // The resolver is derived from the request state and passed to many of the factories
        // below, including request, network, cookie, slot, render, data, ad-id, banner, parser and
        // exposure. It is the main path by which request data reaches the graph.
        this.adUrlResolver = new AdUrlResolver(adRequestState);
        Provider contextSource = adSettings.contextSource;
        RequestSource requestSource = adModuleConfig.requestSource;
        this.requestProviderA = ProviderCaches.cached(new RequestCacheFactory(contextSource, this.adUrlResolver, requestSource, 1));
        // requestProviderB wraps requestProviderA together with the event bus, so A must exist
        // first. Both are used later: B goes into the session set and A into impressionProvider.
        this.requestProviderB = ProviderCaches.cached(new ListenerPairFactory(this.eventBus, this.requestProviderA, 1));
        Provider appContextSource = adModuleConfig.appContextSource;
        this.appContextProvider = ProviderCaches.cached(new LoaderFactory(appContextSource, 0));
        // These five providers form a chain. httpProvider needs networkProvider, clientProvider
        // and storageProvider need httpProvider, and fetchProvider needs appContextProvider,
        // clientProvider and storageProvider.
        this.networkProvider = ProviderCaches.cached(new NetworkFactory(this.adUrlResolver, 1));
        ModuleHolder moduleHolder = adModuleConfig.moduleHolder;
        ListenerFactory listenerFactory = ListenerModule.listenerFactory;
        this.httpProvider = ProviderCaches.cached(new HttpFactory(moduleHolder, this.networkProvider, listenerFactory, 0));
        ContextModule contextModule = adModuleConfig.contextModule;
        this.clientProvider = ProviderCaches.cached(new ClientFactory(contextModule, this.httpProvider, 1));
        this.storageProvider = ProviderCaches.cached(new StorageFactory(this.httpProvider, this.appContextProvider));
        Provider fetchExecutor = adModuleConfig.executor;
        Provider schedulerSource = adModuleConfig.schedulerSource;
        this.fetchProvider = ProviderCaches.cached(new FetchFactory(this.appContextProvider, this.clientProvider, fetchExecutor, this.storageProvider, schedulerSource));
        ThreadPoolSource background = ThreadPools.background;
        // loaderProvider, adProvider and rtbProvider each combine fetchProvider with the
        // background pool and networkProvider. They differ only in factory class and trailing int,
        // and each one feeds a different set: session, native and render settings.
        this.loaderProvider = ProviderCaches.cached(new LoaderTaskFactory(this.fetchProvider, background, this.networkProvider, 1));
        // This is built from contextHolder and shared by the config listener, render, ad-id and
        // presenter factories.
        this.adConfigHolder = new AdConfigHolder(contextHolder);
        ConfigListenerFactory configListenerFactory = new ConfigListenerFactory(this.adConfigHolder);
        ListenerPairFactory configListenerPair = new ListenerPairFactory(listenerModule, configListenerFactory, 3);
        int sizeHint = ProviderSet.sizeHint;
        // A ProviderSet takes two lists. Single-value providers go first, and collection providers
        // go second, which is where every ...ListenerSet entry from adSettings is placed. The
        // presized counts here, 2 and 3, match the adds that follow, and loaderProvider joins the
        // collection list.
        List sessionProviders = DaggerChecks.presizedList(2);
        List sessionSetProviders = DaggerChecks.presizedList(3);
        sessionSetProviders.add(adSettings.sessionListenerSet);
        sessionSetProviders.add(adSettings.extraSessionListenerSet);
        sessionProviders.add(this.requestProviderB);
        sessionSetProviders.add(this.loaderProvider);
        sessionProviders.add(configListenerPair);
        ProviderSet sessionSet = new ProviderSet(sessionProviders, sessionSetProviders);
        // SessionFactory is reused across unrelated providers: sessionProvider (6), eventProvider
        // (5), clickProvider (4) and mediationProvider (3), each from a different input. The class
        // name alone therefore does not identify the result; trace the arguments instead.
        this.sessionProvider = ProviderCaches.cached(new SessionFactory(sessionSet, 6));
        // threadProvider feeds executorProvider, trackerProvider and the log, log sink, outstream,
        // session token, geo and measure providers, as well as AdLoaderFactory. createAdRenderer
        // also reads it directly.
        this.threadProvider = ProviderCaches.cached(SharedFactories.threadFactory);
        Provider threadExecutor = adModuleConfig.executor;
        this.executorProvider = ProviderCaches.cached(new ClientFactory(this.threadProvider, threadExecutor, 4));
        // pingSender and timeProvider wrap the same request state. pingSender goes to the render,
        // data, data source and loader factories; timeProvider goes to the slot and exposure
        // factories.
        this.pingSender = new PingSender(adRequestState);
        this.timeProvider = new RequestTimeSource(adRequestState);
        ContextModule clockContext = adModuleConfig.contextModule;
        this.clockProvider = ProviderCaches.cached(new ClockFactory(clockContext, 4));
        this.idProvider = ProviderCaches.cached(IdFactories.idFactory);
        ContextModule settingsContext = adModuleConfig.contextModule;
        FlagsModule flags = adModuleConfig.flags;
        Provider clockSource = adModuleConfig.clockSource;
        Provider threads = this.threadProvider;
        Provider handlerSource = adModuleConfig.handlerSource;
        // settingsProvider needs clockProvider and idProvider, and slotProvider in turn needs
        // settingsProvider, so these three must stay in this order.
        this.settingsProvider = ProviderCaches.cached(new SettingsFactory(settingsContext, flags, this.clockProvider, this.idProvider, background, clockSource, handlerSource, 0));
        Provider settingsSource = adModuleConfig.settingsSource;
        Provider cacheSource = adModuleConfig.cacheSource;
        Provider slotConfigSource = adSettings.slotConfigSource;
        this.slotProvider = ProviderCaches.cached(new SlotFactory(settingsSource, cacheSource, this.adUrlResolver, this.timeProvider, this.settingsProvider, slotConfigSource, 1));
        this.viewBinder = new ViewBinder(contextHolder);
        ContextModule renderContext = adModuleConfig.contextModule;
        Provider renderExecutor = adModuleConfig.executor;
        Provider renderHandler = adModuleConfig.handlerSource;
        Provider renderConfigSource = adSettings.renderConfigSource;
        Provider webViewSource = adModuleConfig.webViewSource;
        Provider renderOptionsSource = adSettings.renderOptionsSource;
        Provider executors = this.executorProvider;
        RenderModule renderModule = adModuleConfig.renderModule;
        Provider renderSlotConfig = adSettings.slotConfigSource;
        RenderHelper renderHelper = adSettings.renderHelper;
        AdUrlResolver urlResolver = this.adUrlResolver;
        // renderProvider takes fourteen inputs, including slotProvider, viewBinder and
        // adConfigHolder, so it comes after all three. It is then wrapped with the background pool
        // six separate times, as renderClient, renderTracker, renderListener, rewardListener,
        // renderCookie and renderLog, and each wrapper lands in a different set. getDrawingState
        // also reads it.
        this.renderProvider = ProviderCaches.cached(new RenderFactory(renderContext, renderExecutor, renderHandler, this.pingSender, urlResolver, renderConfigSource, this.slotProvider, this.viewBinder, this.adConfigHolder, webViewSource, renderOptionsSource, renderModule, renderSlotConfig, renderHelper));
        ClientFactory renderClient = new ClientFactory(this.renderProvider, background, 3);
        CookieModule cookieModule = adModuleConfig.cookieModule;
        this.cookieProvider = ProviderCaches.cached(new CookieFactory(this.adUrlResolver, cookieModule, 2));
        CookieListenerFactory cookieListener = new CookieListenerFactory(this.cookieProvider, background, 1);
        List signalProviders = DaggerChecks.presizedList(4);
        List signalSetProviders = DaggerChecks.presizedList(2);
        signalProviders.add(adSettings.signalListener);
        signalSetProviders.add(adSettings.signalListenerSet);
        signalSetProviders.add(adSettings.extraSignalListenerSet);
        signalProviders.add(executors);
        signalProviders.add(renderClient);
        signalProviders.add(cookieListener);
        ProviderSet signalSet = new ProviderSet(signalProviders, signalSetProviders);
        // The signal set holds four single providers (signalListener, executorProvider,
        // renderClient, cookieListener) and two listener sets. signalProvider then feeds
        // clickProvider, rootProvider and the banner and native presenters.
        this.signalProvider = ProviderCaches.cached(new SignalFactory(signalSet, 3));
        ContextModule dataContext = adModuleConfig.contextModule;
        Provider networkSource = adModuleConfig.networkSource;
        Provider eventSource = adModuleConfig.eventSource;
        Provider dataSettings = adModuleConfig.settingsSource;
        Provider signals = this.signalProvider;
        this.dataProviderA = ProviderCaches.cached(new DataFactory(dataContext, networkSource, eventSource, this.pingSender, urlResolver, dataSettings));
        ContextModule sourceContext = adModuleConfig.contextModule;
        Provider sourceNetwork = adModuleConfig.networkSource;
        Provider sourceSettings = adModuleConfig.settingsSource;
        Provider logSource = adModuleConfig.logSource;
        Provider dataSource = adSettings.dataSource;
        this.dataProviderB = ProviderCaches.cached(new DataSourceFactory(sourceContext, sourceNetwork, this.pingSender, this.adUrlResolver, sourceSettings, logSource, dataSource));
        // The two data providers are combined four separate ways: combinedProvider here for the
        // event set, bidProvider for the native set, debugProvider for the test set and
        // cacheProvider for the report. The last three also take the background pool.
        this.combinedProvider = ProviderCaches.cached(new CombinedFactory(this.dataProviderA, this.dataProviderB, 0));
        Provider trackerExecutor = adModuleConfig.executor;
        this.trackerProvider = ProviderCaches.cached(new TrackerFactory(threads, trackerExecutor, 2));
        Provider locationSource = adModuleConfig.locationSource;
        UrlModule urlModule = adSettings.urlModule;
        this.urlProvider = ProviderCaches.cached(new UrlFactory(locationSource, urlModule, 0));
        // urlBuilder depends on urlProvider, which is built from the location source and the
        // settings' UrlModule. urlBuilder joins the event set as a collection provider.
        this.urlBuilder = ProviderCaches.cached(new UrlBuilderFactory(this.urlProvider, background, 0));
        TrackerFactory renderTracker = new TrackerFactory(this.renderProvider, background, 1);
        List eventProviders = DaggerChecks.presizedList(5);
        List eventSetProviders = DaggerChecks.presizedList(3);
        eventProviders.add(this.adSettings.eventListener);
        eventProviders.add(this.adSettings.extraEventListener);
        eventSetProviders.add(this.adSettings.eventListenerSet);
        eventSetProviders.add(this.adSettings.extraEventListenerSet);
        eventProviders.add(this.combinedProvider);
        eventProviders.add(this.trackerProvider);
        eventSetProviders.add(this.urlBuilder);
        eventProviders.add(renderTracker);
        ProviderSet eventSet = new ProviderSet(eventProviders, eventSetProviders);
        // The event set holds five single providers (two event listeners, combinedProvider,
        // trackerProvider, renderTracker) and three collection providers (two listener sets and
        // urlBuilder).
        this.eventProvider = ProviderCaches.cached(new SessionFactory(eventSet, 5));
        AdConfig config = this.adConfig;
        ContextModule adIdContext = config.contextModule;
        ModuleHolder adIdModule = config.moduleHolder;
        // adIdProvider, also kept in the local adIds, is consumed three ways: through adIdListener
        // in the native set, through adIdBinding in the state set, and directly in
        // getDrawingState.
        this.adIdProvider = ProviderCaches.cached(new AdIdFactory(adIdContext, this.adConfigHolder, this.adUrlResolver, adIdModule, 0));
        AdIdListenerFactory adIdListener = new AdIdListenerFactory(contextHolder, this.adIdProvider, 1);
        this.bidProvider = ProviderCaches.cached(new BidFactory(this.dataProviderA, background, this.dataProviderB, 0));
        Provider logExecutor = config.executor;
        this.logProvider = ProviderCaches.cached(new LogFactory(threads, logExecutor, 1));
        Provider logSinkExecutor = config.executor;
        this.logSinkProvider = ProviderCaches.cached(new LogSinkFactory(threads, logSinkExecutor, 0));
        List bannerProviders = DaggerChecks.presizedList(1);
        List bannerSetProviders = DaggerChecks.presizedList(1);
        bannerSetProviders.add(this.adSettings.bannerListenerSet);
        bannerProviders.add(this.logSinkProvider);
        ProviderSet bannerSet = new ProviderSet(bannerProviders, bannerSetProviders);
        // bannerProvider is built from a set holding logSinkProvider and the banner listener set,
        // plus the resolver. It is then wrapped as bannerTracker for the native set and as
        // bannerClient for the web view set.
        this.bannerProvider = ProviderCaches.cached(new UrlBuilderFactory(bannerSet, this.adUrlResolver, 1));
        TrackerFactory bannerTracker = new TrackerFactory(this.bannerProvider, background, 0);
        RenderListenerFactory renderListener = new RenderListenerFactory(this.renderProvider, background, 0);
        Provider adIds = this.adIdProvider;
        this.adProvider = ProviderCaches.cached(new AdFactory(this.fetchProvider, background, this.networkProvider, 0));
        List nativeProviders = DaggerChecks.presizedList(7);
        List nativeSetProviders = DaggerChecks.presizedList(3);
        nativeProviders.add(this.adSettings.nativeListener);
        nativeProviders.add(this.adSettings.extraNativeListener);
        nativeSetProviders.add(this.adSettings.nativeListenerSet);
        nativeSetProviders.add(this.adSettings.extraNativeListenerSet);
        nativeProviders.add(adIdListener);
        nativeProviders.add(this.bidProvider);
        nativeProviders.add(this.logProvider);
        nativeProviders.add(bannerTracker);
        nativeProviders.add(renderListener);
        // The native lists get seven single providers and two listener sets here. The collection
        // list is passed to n_2.d together with adProvider and the single list, and the result
        // backs nativeProvider.
        ProviderSet nativeSet = androidx.recyclerview.widget.n_2.d(nativeSetProviders, this.adProvider, nativeProviders, nativeSetProviders);
        this.nativeProvider = ProviderCaches.cached(new LoaderFactory(nativeSet, 1));
        RewardListenerFactory rewardListener = new RewardListenerFactory(this.renderProvider, background, 0);
        List rewardProviders = DaggerChecks.presizedList(1);
        List rewardSetProviders = DaggerChecks.presizedList(1);
        rewardSetProviders.add(this.adSettings.rewardListenerSet);
        rewardProviders.add(rewardListener);
        ProviderSet rewardSet = new ProviderSet(rewardProviders, rewardSetProviders);
        // rewardProvider is read later by AdLoaderFactory and by createAdRenderer.
        this.rewardProvider = ProviderCaches.cached(new RewardFactory(rewardSet, 1));
        Provider appOpenCache = this.adConfig.cacheSource;
        // This reuses CookieFactory with the config's cacheSource and 4, whereas cookieProvider
        // took the cookie module and 2.
        this.appOpenProvider = ProviderCaches.cached(new CookieFactory(this.adUrlResolver, appOpenCache, 4));
        AppOpenListenerFactory appOpenListener = new AppOpenListenerFactory(this.appOpenProvider, background, 0);
        List videoProviders = DaggerChecks.presizedList(1);
        List videoSetProviders = DaggerChecks.presizedList(1);
        videoSetProviders.add(this.adSettings.videoListenerSet);
        videoProviders.add(appOpenListener);
        ProviderSet videoSet = new ProviderSet(videoProviders, videoSetProviders);
        // videoProvider reaches PresenterFactory through the local videos, and it is also read by
        // createAdRenderer and createVideoPresenter.
        this.videoProvider = ProviderCaches.cached(new SignalFactory(videoSet, 5));
        Provider outstreamExecutor = this.adConfig.executor;
        this.outstreamProvider = ProviderCaches.cached(new ClientFactory(this.threadProvider, outstreamExecutor, 5));
        List mediaProviders = DaggerChecks.presizedList(1);
        List mediaSetProviders = DaggerChecks.presizedList(1);
        mediaSetProviders.add(this.adSettings.mediaListenerSet);
        mediaProviders.add(this.outstreamProvider);
        ProviderSet mediaSet = new ProviderSet(mediaProviders, mediaSetProviders);
        // mediaProvider is built from the outstream provider and the media listener set, and it is
        // consumed by rootProvider and the banner and native presenters.
        this.mediaProvider = ProviderCaches.cached(new NetworkFactory(mediaSet, 3));
        Provider tokenExecutor = this.adConfig.executor;
        this.sessionTokenProvider = ProviderCaches.cached(new RewardListenerFactory(this.threadProvider, tokenExecutor, 1));
        ClientFactory bannerClient = new ClientFactory(this.bannerProvider, background, 2);
        List webViewProviders = DaggerChecks.presizedList(2);
        List webViewSetProviders = DaggerChecks.presizedList(1);
        webViewSetProviders.add(this.adSettings.webViewListenerSet);
        webViewProviders.add(this.sessionTokenProvider);
        webViewProviders.add(bannerClient);
        ProviderSet webViewSet = new ProviderSet(webViewProviders, webViewSetProviders);
        this.webViewProvider = ProviderCaches.cached(new WebViewFactory(webViewSet, 0));
        // viewabilityProvider joins nativeProvider and webViewProvider, so both must already
        // exist. It then feeds the state set through viewabilityImpression, the render settings
        // set through viewabilityBinding, and getDrawingState.
        this.viewabilityProvider = ProviderCaches.cached(new HttpFactory(this.adUrlResolver, this.nativeProvider, this.webViewProvider, 1));
        AdEventBus bus = this.eventBus;
        // impressionProvider reads requestProviderA and the shared bus. It reaches the state set
        // through the local impressions, and getDrawingState adds its value directly.
        this.impressionProvider = ProviderCaches.cached(new ImpressionFactory(bus, this.requestProviderA, 3));
        this.clickProvider = ProviderCaches.cached(new SessionFactory(signals, 4));
        ClickListenerFactory clickListener = new ClickListenerFactory(bus, this.clickProvider, 0);
        Provider geoExecutor = this.adConfig.executor;
        this.geoProvider = ProviderCaches.cached(new UrlFactory(this.threadProvider, geoExecutor, 1));
        List consentProviders = DaggerChecks.presizedList(2);
        List consentSetProviders = DaggerChecks.presizedList(1);
        consentSetProviders.add(this.adSettings.consentListenerSet);
        consentProviders.add(clickListener);
        consentProviders.add(this.geoProvider);
        ProviderSet consentSet = new ProviderSet(consentProviders, consentSetProviders);
        // The consent set holds the click listener, which pairs the bus with clickProvider built
        // over signalProvider, together with geoProvider and the consent listener set.
        this.consentProvider = ProviderCaches.cached(new LoaderFactory(consentSet, 2));
        List privacyProviders = DaggerChecks.presizedList(0);
        List privacySetProviders = DaggerChecks.presizedList(1);
        privacySetProviders.add(this.adSettings.privacyListenerSet);
        // The privacy set has no single providers, only the privacy listener set.
        ProviderSet privacySet = new ProviderSet(privacyProviders, privacySetProviders);
        this.privacyProvider = ProviderCaches.cached(new PrivacyFactory(privacySet));
        this.debugProvider = ProviderCaches.cached(new DebugFactory(this.dataProviderA, background, this.dataProviderB, 2));
        List testProviders = DaggerChecks.presizedList(1);
        ProviderSet testSet = androidx.recyclerview.widget.n_2.d(testProviders, this.debugProvider, testProviders, DaggerChecks.presizedList(0));
        this.testProvider = ProviderCaches.cached(new TestFactory(testSet, 1));
        Provider measureExecutor = this.adConfig.executor;
        this.measureProvider = ProviderCaches.cached(new RenderListenerFactory(this.threadProvider, measureExecutor, 1));
        CookieFactory renderCookie = new CookieFactory(this.renderProvider, background, 3);
        List measureProviders = DaggerChecks.presizedList(2);
        List measureSetProviders = DaggerChecks.presizedList(1);
        measureSetProviders.add(this.adSettings.measureListenerSet);
        measureProviders.add(this.measureProvider);
        measureProviders.add(renderCookie);
        ProviderSet measureSet = new ProviderSet(measureProviders, measureSetProviders);
        // measureFactory is neither cached nor stored. Its only use is as the first input of the
        // report factory, together with the cache set, the background pool and the handler source.
        MeasureFactory measureFactory = new MeasureFactory(measureSet);
        this.cacheProvider = ProviderCaches.cached(new RequestCacheFactory(this.dataProviderA, background, this.dataProviderB, 0));
        List cacheProviders = DaggerChecks.presizedList(1);
        ProviderSet cacheSet = androidx.recyclerview.widget.n_2.d(cacheProviders, this.cacheProvider, cacheProviders, DaggerChecks.presizedList(0));
        AdConfig reportConfig = this.adConfig;
        Provider reportHandler = reportConfig.handlerSource;
        this.reportProvider = ProviderCaches.cached(new ReportFactory(measureFactory, cacheSet, background, reportHandler, 1));
        ImpressionFactory viewabilityImpression = new ImpressionFactory(contextHolder, this.viewabilityProvider, 1);
        AdIdBindingFactory adIdBinding = new AdIdBindingFactory(contextHolder, adIds, 0);
        AdSettings settings = this.adSettings;
        Provider bindingContext = settings.contextSource;
        ModuleHolder bindingModule = reportConfig.moduleHolder;
        UrlModule bindingUrlModule = settings.urlModule;
        Provider viewability = this.viewabilityProvider;
        Provider videos = this.videoProvider;
        Provider impressions = this.impressionProvider;
        ContextBindingFactory contextBinding = new ContextBindingFactory(contextHolder, bindingContext, bindingModule, this.adUrlResolver, bindingUrlModule);
        LogFactory renderLog = new LogFactory(this.renderProvider, background, 0);
        // The 8 and 5 match the calls below: eight addProvider calls and five
        // addCollectionProvider calls. Keep these numbers in step when entries are added or
        // removed.
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(8, 5);
        setBuilder.addProvider(this.adSettings.stateListener);
        setBuilder.addCollectionProvider(this.adSettings.stateListenerSet);
        setBuilder.addProvider(this.adSettings.layoutStateListener);
        setBuilder.addProvider(this.adSettings.attachStateListener);
        setBuilder.addCollectionProvider(this.adSettings.extraStateListenerSet);
        setBuilder.addCollectionProvider(this.adSettings.layoutStateListenerSet);
        setBuilder.addCollectionProvider(this.adSettings.attachStateListenerSet);
        setBuilder.addProvider(this.adSettings.detachStateListener);
        setBuilder.addCollectionProvider(viewabilityImpression);
        setBuilder.addProvider(adIdBinding);
        setBuilder.addProvider(contextBinding);
        setBuilder.addProvider(impressions);
        setBuilder.addProvider(renderLog);
        ProviderSet stateSet = setBuilder.build();
        // The built state set is wrapped with contextHolder, and the resulting stateListeners is
        // handed only to AdLoaderFactory.
        StateListenerFactory stateListeners = new StateListenerFactory(contextHolder, stateSet, 0);
        RequestFlagsFactory requestFlags = new RequestFlagsFactory(adRequestState);
        AdSettings exposureSettings = this.adSettings;
        Provider deviceInfoSource = exposureSettings.deviceInfoSource;
        Provider requestIdSource = exposureSettings.requestIdSource;
        // Exposure combines the resolver, request flags, device info, the request time source and
        // the request id. createAdRenderer reads the same deviceInfoSource and requestIdSource
        // separately for RequestInfo.
        ExposureFactory exposureFactory = new ExposureFactory(this.adUrlResolver, requestFlags, deviceInfoSource, this.timeProvider, requestIdSource);
        List exposureProviders = DaggerChecks.presizedList(1);
        List exposureSetProviders = DaggerChecks.presizedList(1);
        exposureSetProviders.add(this.adSettings.exposureListenerSet);
        exposureProviders.add(this.adSettings.exposureListener);
        ProviderSet exposureSet = new ProviderSet(exposureProviders, exposureSetProviders);
        ExposureSetFactory exposureSetFactory = new ExposureSetFactory(exposureSet);
        AdSettings loaderSettings = this.adSettings;
        ReloadModule reloadModule = loaderSettings.reloadModule;
        // The loader draws on nine inputs spread across the graph: pingSender, resolver, session,
        // state listeners, the reload module, both exposure factories, threads and rewards.
        AdLoaderFactory adLoader = new AdLoaderFactory(this.pingSender, this.adUrlResolver, this.sessionProvider, stateListeners, reloadModule, exposureFactory, this.threadProvider, exposureSetFactory, this.rewardProvider);
        LayoutFactory layoutFactory = new LayoutFactory(contextHolder);
        OverlayFactory overlayFactory = new OverlayFactory(contextHolder);
        // This must exist before PresenterFactory, which receives it while its delegate is still
        // null.
        this.sinkHolder = new DelegateProvider();
        Provider presenterContext = loaderSettings.contextSource;
        OverlayModule overlayModule = loaderSettings.overlayModule;
        AdConfig presenterConfig = this.adConfig;
        Provider presenterExecutor = presenterConfig.executor;
        PresenterFactory presenterFactory = new PresenterFactory(adLoader, presenterContext, layoutFactory, this.viewBinder, this.adConfigHolder, overlayFactory, overlayModule, videos, this.sinkHolder, presenterExecutor);
        PresenterHolderFactory presenterHolder = new PresenterHolderFactory(presenterFactory);
        Provider sinkContext = loaderSettings.contextSource;
        NavModule navModule = loaderSettings.navModule;
        UrlModule sinkUrlModule = loaderSettings.urlModule;
        Provider sinkEvents = presenterConfig.eventSource;
        // sink takes presenterHolder, which wraps presenterFactory, and presenterFactory already
        // holds sinkHolder. Storing sink as sinkHolder's delegate closes that loop.
        ContextBindingFactory sink = new ContextBindingFactory(sinkContext, navModule, sinkUrlModule, presenterHolder, sinkEvents);
        // The delegate closes a dependency cycle and may only be bound once.
        if (this.sinkHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.sinkHolder.delegate = sink;
        ViewabilityBindingFactory viewabilityBinding = new ViewabilityBindingFactory(contextHolder, viewability, 0);
        ContextModule mediationContext = this.adConfig.contextModule;
        UrlModule mediationUrlModule = this.adSettings.urlModule;
        MediationFactory mediationFactory = new MediationFactory(mediationContext, mediationUrlModule);
        this.mediationProvider = ProviderCaches.cached(new SessionFactory(mediationFactory, 3));
        MediationBindingFactory mediationBinding = new MediationBindingFactory(contextHolder, this.mediationProvider, 0);
        this.rtbProvider = ProviderCaches.cached(new RtbFactory(this.fetchProvider, background, this.networkProvider, 1));
        List renderSettingProviders = DaggerChecks.presizedList(1);
        List renderSettingSetProviders = DaggerChecks.presizedList(3);
        renderSettingSetProviders.add(this.adSettings.renderSettingsListenerSet);
        renderSettingSetProviders.add(viewabilityBinding);
        renderSettingProviders.add(mediationBinding);
        // viewabilityBinding goes into the collection list and mediationBinding into the single
        // list. Both lists are passed with rtbProvider to n_2.d.
        ProviderSet renderSettingSet = androidx.recyclerview.widget.n_2.d(renderSettingSetProviders, this.rtbProvider, renderSettingProviders, renderSettingSetProviders);
        AdSettings parserSettings = this.adSettings;
        Provider renderSettingsContext = parserSettings.contextSource;
        AdUrlResolver resolver = this.adUrlResolver;
        Provider renderSettingsSource;
        // DebugFactory is reused here with different inputs and 3, whereas debugProvider used the
        // data providers and 2. The result is read by getRenderSettings, createVideoPresenter and
        // rootProvider.
        this.renderSettingsProvider = renderSettingsSource = ProviderCaches.cached(new DebugFactory(renderSettingsContext, renderSettingSet, resolver, 3));
        Provider parserContext = parserSettings.contextSource;
        AdConfig parserConfig = this.adConfig;
        ModuleHolder parserModuleHolder = parserConfig.moduleHolder;
        ParserModule parserModule = parserConfig.parserModule;
        Provider parsers;
        this.parserProvider = parsers = ProviderCaches.cached(new ParserFactory(this.adCache, parserContext, parserModuleHolder, resolver, parserModule));
        Provider decoderContext = parserSettings.contextSource;
        Provider decoders;
        // The decoder takes parserProvider, so the parser must be built first.
        this.decoderProvider = decoders = ProviderCaches.cached(new DecoderFactory(this.signalCache, decoderContext, this.parserProvider, 0));
        ValidationModule validationModule = parserSettings.validationModule;
        ValidationBindingFactory validationBinding = new ValidationBindingFactory(contextHolder, validationModule, 0);
        List validatorProviders = DaggerChecks.presizedList(1);
        List validatorSetProviders = DaggerChecks.presizedList(1);
        validatorSetProviders.add(this.adSettings.validatorListenerSet);
        validatorProviders.add(validationBinding);
        ProviderSet validatorSet = new ProviderSet(validatorProviders, validatorSetProviders);
        Provider validators;
        this.validatorProvider = validators = ProviderCaches.cached(new ValidatorFactory(validatorSet, 3));
        AdSettings rootSettings = this.adSettings;
        Provider rootSource = rootSettings.rootSource;
        Provider gestureSource = rootSettings.gestureSource;
        AdConfig rootConfig = this.adConfig;
        Provider rootExecutor = rootConfig.executor;
        Provider rootWebView = rootConfig.webViewSource;
        Provider rootSettingsSource = rootConfig.settingsSource;
        Provider rootCache = rootConfig.cacheSource;
        Provider rootEvents = rootConfig.eventSource;
        Provider rootLog = rootConfig.logSource;
        // Built last because RootFactory takes nineteen inputs spread across the whole graph:
        // event, signal, consent, fetch, decoder, parser, validator, media, settings and id
        // providers among them.
        this.rootProvider = ProviderCaches.cached(new RootFactory(this.eventProvider, this.signalProvider, rootSource, this.consentProvider, gestureSource, rootExecutor, renderSettingsSource, this.fetchProvider, decoders, parsers, rootWebView, validators, rootSettingsSource, rootCache, rootEvents, rootLog, this.mediaProvider, this.settingsProvider, this.idProvider));
    }

    /**
     * This casts the value from nativeProvider, the same provider that feeds viewabilityProvider
     * and the banner, native and video presenters.
     */
    @Override
    public final NativeSignals getAdSignals() {
        return (NativeSignals) this.nativeProvider.zzb();
    }

    /**
     * The renderer is assembled in two stages. First a RendererConfig is built from request
     * params, request, session listeners, a freshly built drawing state, request info, thread
     * state, request listeners and reward state. Then the renderer is built from that config plus
     * the context, size spec, view, view state, click handler, overlay, video state, a lazy sink
     * and the configured executor.
     */
    @Override
    public final AdRenderer createAdRenderer() {
        AdRequestState requestState = this.adRequest;
        RequestParams requestParams = (RequestParams) requestState.params;
        DaggerChecks.checkNotNull(requestParams);
        AdRequest2 adRequest2 = (AdRequest2) requestState.request;
        DaggerChecks.checkNotNull(adRequest2);
        SessionListeners sessionListeners = (SessionListeners) this.sessionProvider.zzb();
        AdSettings settings = this.adSettings;
        DrawingState drawingState = this.getDrawingState();
        Tracker tracker = settings.baseModule.tracker;
        // request is read a second time for RequestInfo and checked again, separately from
        // adRequest2 above.
        AdRequest2 infoRequest = (AdRequest2) this.adRequest.request;
        DaggerChecks.checkNotNull(infoRequest);
        AdSettings infoSettings = this.adSettings;
        String requestKey = (String) this.adRequest.requestKey;
        DeviceInfo deviceInfo = (DeviceInfo) infoSettings.deviceInfoSource.zzb();
        AdSettings idSettings = this.adSettings;
        RequestExtras extras = this.adRequest.extras();
        String requestId = (String) idSettings.requestIdSource.zzb();
        RequestInfo requestInfo = new RequestInfo(infoRequest, requestKey, deviceInfo, extras, requestId);
        ThreadState threadState = (ThreadState) this.threadProvider.zzb();
        AdSettings listenerSettings = this.adSettings;
        // The 2 matches one addAll of the base module's request listeners plus one add of the
        // performance monitor, bound to the default executor.
        ListenerSetBuilder builder = new ListenerSetBuilder(2);
        builder.addAll(listenerSettings.baseModule.requestListeners);
        PerformanceMonitor monitor = (PerformanceMonitor) this.adSettings.performanceSource.zzb();
        AdExecutor defaultExecutor = AdExecutors.defaultExecutor;
        DaggerChecks.checkNotNull(defaultExecutor);
        builder.add(new ListenerBinding(monitor, defaultExecutor));
        ListenerSet listeners = builder.build();
        RequestListenerSet requestListeners = new RequestListenerSet(listeners);
        RewardState rewardState = (RewardState) this.rewardProvider.zzb();
        RendererConfig rendererConfig = new RendererConfig(requestParams, adRequest2, sessionListeners, drawingState, tracker, requestInfo, threadState, requestListeners, rewardState);
        Context context = (Context) this.adSettings.contextSource.zzb();
        AdSizeSpec sizeSpec = this.contextHolder.sizeSpec;
        DaggerChecks.checkNotNull(sizeSpec);
        View view = this.contextHolder.view;
        DaggerChecks.checkNotNull(view);
        AdSettings overlaySettings = this.adSettings;
        AdViewModule viewModule = this.contextHolder;
        ViewState viewState = viewModule.viewState;
        ClickHandler clickHandler = viewModule.clickHandler;
        Overlay overlay = (Overlay) overlaySettings.overlaySource.overlay;
        DaggerChecks.checkNotNull(overlay);
        VideoState videoState = (VideoState) this.videoProvider.zzb();
        AdConfig config = this.adConfig;
        // The sink is passed through ProviderCaches.lazy over sinkHolder, the delegate whose
        // target completes the presenter cycle, instead of being read through zzb() like the other
        // inputs.
        LazyValue sink = ProviderCaches.lazy(this.sinkHolder);
        Executor executor = (Executor) config.executor.zzb();
        AdRenderer adRenderer = new AdRenderer(rendererConfig, context, sizeSpec, view, viewState, clickHandler, overlay, videoState, sink, executor);
        return adRenderer;
    }

    public final SessionListeners getSessionListeners() {
        SessionListeners sessionListeners = (SessionListeners) this.sessionProvider.zzb();
        return sessionListeners;
    }

    public final RenderSettings getRenderSettings() {
        RenderSettings renderSettings = (RenderSettings) this.renderSettingsProvider.zzb();
        return renderSettings;
    }

    /**
     * This reads rootProvider, whose factory took nineteen inputs from across the graph.
     */
    public final RootState getRootState() {
        RootState rootState = (RootState) this.rootProvider.zzb();
        return rootState;
    }

    /**
     * The banner and native presenters take the same ten inputs in the same order and differ only
     * in the class built. Each call builds a new listener set through getDrawingState.
     */
    public final BannerPresenter createBannerPresenter() {
        EventState eventState = (EventState) this.eventProvider.zzb();
        MediaState mediaState = (MediaState) this.mediaProvider.zzb();
        NativeSignals nativeSignals = (NativeSignals) this.nativeProvider.zzb();
        SignalState signalState = (SignalState) this.signalProvider.zzb();
        AdSettings settings = this.adSettings;
        DrawingState drawingState = this.getDrawingState();
        GestureState gestureState = (GestureState) settings.gestureSource.zzb();
        ConsentState consentState = (ConsentState) this.consentProvider.zzb();
        PrivacyState privacyState = (PrivacyState) this.privacyProvider.zzb();
        TestState testState = (TestState) this.testProvider.zzb();
        ReportState reportState = (ReportState) this.reportProvider.zzb();
        final BannerPresenter presenter = new BannerPresenter(eventState, mediaState, nativeSignals, signalState, drawingState, gestureState, consentState, privacyState, testState, reportState);
        return presenter;
    }

    /**
     * This takes the same ten inputs as createBannerPresenter, in the same order.
     */
    public final NativePresenter createNativePresenter() {
        EventState eventState = (EventState) this.eventProvider.zzb();
        MediaState mediaState = (MediaState) this.mediaProvider.zzb();
        NativeSignals nativeSignals = (NativeSignals) this.nativeProvider.zzb();
        SignalState signalState = (SignalState) this.signalProvider.zzb();
        AdSettings settings = this.adSettings;
        DrawingState drawingState = this.getDrawingState();
        GestureState gestureState = (GestureState) settings.gestureSource.zzb();
        ConsentState consentState = (ConsentState) this.consentProvider.zzb();
        PrivacyState privacyState = (PrivacyState) this.privacyProvider.zzb();
        TestState testState = (TestState) this.testProvider.zzb();
        ReportState reportState = (ReportState) this.reportProvider.zzb();
        final NativePresenter presenter = new NativePresenter(eventState, mediaState, nativeSignals, signalState, drawingState, gestureState, consentState, privacyState, testState, reportState);
        return presenter;
    }

    /**
     * Unlike the banner and native presenters, this does not call getDrawingState, so no listener
     * set is built. It also takes renderSettingsProvider and fetchProvider, which those two do not
     * use.
     */
    public final VideoPresenter createVideoPresenter() {
        EventState eventState = (EventState) this.eventProvider.zzb();
        NativeSignals nativeSignals = (NativeSignals) this.nativeProvider.zzb();
        VideoState videoState = (VideoState) this.videoProvider.zzb();
        RenderSettings renderSettings = (RenderSettings) this.renderSettingsProvider.zzb();
        FetchResult fetchResult = (FetchResult) this.fetchProvider.zzb();
        final VideoPresenter presenter = new VideoPresenter(eventState, nativeSignals, videoState, renderSettings, fetchResult);
        return presenter;
    }

    /**
     * Builds a listener set from three kinds of entries: settings-level bindings, policy and
     * base-module listeners, and bindings made here around the viewability, ad-id, version,
     * impression and render values. The set is then handed to contextHolder.drawingState. Each
     * binding pairs a listener with an executor: viewability and version run on heavyExecutor,
     * ad-id on lightExecutor, and render and policy on defaultExecutor.
     */
    public final DrawingState getDrawingState() {
        AdSettings settings = this.adSettings;
        int sizeHint = ListenerSet.sizeHint;
        // 13 equals the eight single add calls plus the five addAll calls below.
        ListenerSetBuilder builder = new ListenerSetBuilder(13);
        builder.add((ListenerBinding) settings.stateListener.zzb());
        builder.addAll((Iterable) this.adSettings.stateListenerSet.zzb());
        builder.add((ListenerBinding) this.adSettings.layoutStateListener.zzb());
        builder.add((ListenerBinding) this.adSettings.attachStateListener.zzb());
        PolicyState policyState = (PolicyState) this.adSettings.policySource.zzb();
        AdExecutor defaultExecutor = AdExecutors.defaultExecutor;
        DaggerChecks.checkNotNull(defaultExecutor);
        Set policyListeners = SplitterConfig.listenersFor(policyState, defaultExecutor);
        DaggerChecks.checkNotNull(policyListeners);
        builder.addAll(policyListeners);
        builder.addAll(this.adSettings.baseModule.drawListeners);
        Set emptySet = Collections.emptySet();
        DaggerChecks.checkNotNull(emptySet);
        builder.addAll(emptySet);
        builder.add((ListenerBinding) this.adSettings.detachStateListener.zzb());
        ViewabilityState viewabilityState = (ViewabilityState) this.viewabilityProvider.zzb();
        AdExecutor heavyExecutor;
        // heavyExecutor is assigned inside this expression and reused for the version listener
        // further down, so this line must stay above that one.
        Set viewabilityListeners = Collections.singleton(new ListenerBinding(viewabilityState, heavyExecutor = AdExecutors.heavyExecutor));
        DaggerChecks.checkNotNull(viewabilityListeners);
        builder.addAll(viewabilityListeners);
        AdIdState adIdState = (AdIdState) this.adIdProvider.zzb();
        builder.add(new ListenerBinding(adIdState, AdExecutors.lightExecutor));
        Context context = (Context) this.adSettings.contextSource.zzb();
        // versionInfo, adRequest2 and appInfo are each checked before VersionListener is built
        // from them together with the context.
        zzcbt versionInfo = (zzcbt) this.adConfig.versionModule.versionInfo;
        DaggerChecks.checkNotNull(versionInfo);
        AdRequest2 adRequest2 = (AdRequest2) this.adRequest.request;
        DaggerChecks.checkNotNull(adRequest2);
        AppInfo appInfo = this.adSettings.appModule.appInfo;
        DaggerChecks.checkNotNull(appInfo);
        builder.add(new ListenerBinding(new VersionListener(context, versionInfo, adRequest2, appInfo), heavyExecutor));
        // The impression provider already yields a ListenerBinding, so it is added as-is. The
        // states above, by contrast, are wrapped with an executor here.
        builder.add((ListenerBinding) this.impressionProvider.zzb());
        RenderState renderState = (RenderState) this.renderProvider.zzb();
        builder.add(new ListenerBinding(renderState, defaultExecutor));
        ListenerSet listeners = builder.build();
        // The returned DrawingState is used by createAdRenderer and by the banner and native
        // presenters.
        DrawingState drawingState = this.contextHolder.drawingState(listeners);
        return drawingState;
    }
}
