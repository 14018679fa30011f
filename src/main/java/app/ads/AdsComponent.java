/*
 * Wires the ads object graph for one ad unit and hands out its pieces. The constructor takes two
 * config objects, a RequestInfo and a DeviceInfo. It then builds dozens of providers in dependency
 * order, wrapping most in Scoped.of and grouping many into ProviderSetFactory instances, each of
 * which combines a list of single providers with a list of collection providers. Most accessors
 * cast one provider's get() result to the expected type. createAdTracker and createAdSession
 * instead build a new AdTracker or AdStateMachine on each call, from several provider results plus
 * values read from the RequestInfo and the configs.
 */
package app.ads;

import android.content.Context;

import java.util.List;
import java.util.Set;

import registry.CallbackRegistry;

public final class AdsComponent extends BaseAdsComponent {
    public final AdConfig adConfig;
    public final AdUnitConfig adUnitConfig;
    /**
     * The one AdEventBus made per component. requestProvider, busProvider and the BusEventFactory
     * in the core settings group all receive this same instance.
     */
    public final AdEventBus eventBus;
    /**
     * Holds the RequestInfo passed in. It seeds contextHolder and the timestamp, duration and
     * interval modules, and createAdTracker reads its targeting, requestSpec, label and template.
     */
    public final RequestInfo clock;
    public final DeviceInfo deviceInfo;
    /**
     * Two separate registries. This one goes only to CallbackFactory, while listenerRegistry goes
     * only to RegistryFactory, whose provider CallbackFactory also receives.
     */
    public final CallbackRegistry callbackRegistry;
    public final CallbackRegistry listenerRegistry;
    /**
     * Built once from the RequestInfo and passed to many factories, including loader, storage,
     * tracker, renderer, holder, banner, interstitial, service and registry, so they all receive
     * this one instance.
     */
    public final ContextHolder contextHolder;
    public final ValueProvider adsLoaderProvider;
    public final ValueProvider requestProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider metadataProvider;
    public final ValueProvider contextMetadataProvider;
    public final ValueProvider metadataSettingsProvider;
    public final ValueProvider adLoaderProvider;
    public final ValueProvider loaderTaskProvider;
    public final ValueProvider requestEventsProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider stateBindingProvider;
    public final ValueProvider contextBoundProvider;
    public final ValueProvider idProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider trackerProvider;
    public final ValueProvider rendererProvider;
    public final ValueProvider holderProvider;
    public final ValueProvider bannerProvider;
    public final ValueProvider interstitialProvider;
    public final ValueProvider compositeProvider;
    public final ValueProvider stateListenerProvider;
    public final ValueProvider stateObserverProvider;
    public final ValueProvider observerEventProvider;
    public final ValueProvider taskProvider;
    public final ValueProvider serviceProvider;
    public final ValueProvider adAdapterProvider;
    public final ValueProvider trackingStateProvider;
    public final ValueProvider serviceStateProvider;
    public final ValueProvider impressionEventsProvider;
    public final ValueProvider pairedProvider;
    public final ValueProvider stateEventListenerProvider;
    public final ValueProvider settingsBindingProvider;
    public final ValueProvider settingsEventProvider;
    public final ValueProvider loadEventsProvider;
    public final ValueProvider visibilityEventsProvider;
    public final ValueProvider settingsHolderProvider;
    public final ValueProvider settingsSignalsProvider;
    public final ValueProvider stateCounterProvider;
    public final ValueProvider responseEventsProvider;
    public final ValueProvider busProvider;
    public final ValueProvider renderEventsProvider;
    public final ValueProvider eventBusAdapterProvider;
    public final ValueProvider stateSettingsProvider;
    public final ValueProvider scopedTaskProvider;
    public final ValueProvider coreSettingsProvider;
    public final ValueProvider customEventsProvider;
    public final ValueProvider endpointTaskProvider;
    public final ValueProvider endpointEventsProvider;
    public final ValueProvider stateEventProvider;
    public final ValueProvider contextEventsProvider;
    public final ValueProvider signalPairProvider;
    public final ValueProvider signalEventsProvider;
    public final ValueProvider requestSettingsProvider;
    public final ValueProvider listenerSettingsProvider;
    public final ValueProvider adCacheProvider;
    public final ValueProvider impressionHolderProvider;
    public final ValueProvider adReporterProvider;
    public final ValueProvider loaderStateProvider;
    public final ValueProvider contextTaskProvider;
    public final ValueProvider registryProvider;
    public final ValueProvider callbackProvider;
    public final ValueProvider deviceBindingProvider;
    public final ValueProvider sessionStateProvider;
    public final ValueProvider adRequestQueueProvider;

    /**
     * Each assignment uses only values built above it. The blank final fields must be definitely
     * assigned before they are read by simple name, so a provider line cannot move above the
     * providers it takes. The constructor itself makes no get() calls; the accessors below do
     * that.
     */
    public AdsComponent(AdConfig adConfig, AdUnitConfig adUnitConfig, RequestInfo clock, DeviceInfo deviceInfo) {
        this.adConfig = adConfig;
        this.adUnitConfig = adUnitConfig;
        this.eventBus = new AdEventBus();
        // Used only by adapterInitializer below.
        DefaultModule defaultModule = new DefaultModule();
        this.clock = clock;
        this.deviceInfo = deviceInfo;
        callbackRegistry = new CallbackRegistry();
        listenerRegistry = new CallbackRegistry();
        contextHolder = new ContextHolder(clock);
        // Feeds both requestProvider and busProvider, which also share eventBus.
        adsLoaderProvider = Scoped.of(new LoaderFactory(adUnitConfig.contextProvider, contextHolder, adConfig.loaderModule, 1));
        requestProvider = Scoped.of(new RequestFactory(eventBus, adsLoaderProvider, 1));
        settingsProvider = Scoped.of(new SettingsFactory(adConfig.settingsSource, 0));
        storageProvider = Scoped.of(new StorageFactory(contextHolder, 1));
        // storageProvider feeds metadataProvider, which feeds contextMetadataProvider and
        // metadataSettingsProvider. Those two, together with settingsProvider, meet in
        // adLoaderProvider.
        metadataProvider = Scoped.of(new MetadataFactory(adConfig.serviceModule, storageProvider, adUnitConfig.adUnitSettings, 0));
        contextMetadataProvider = Scoped.of(new StateBindingFactory(adConfig.contextModule, metadataProvider, 1));
        metadataSettingsProvider = Scoped.of(new MetadataSettingsFactory(metadataProvider, settingsProvider));
        adLoaderProvider = Scoped.of(new AdLoaderFactory(settingsProvider, contextMetadataProvider, adConfig.stateSource, metadataSettingsProvider, adConfig.optionsSource));
        // One executor factory, shared by every factory below that takes an executor, such as the
        // task factories, the renderer wrappers and the signal collector.
        ExecutorFactory executorFactory = SharedExecutors.DEFAULT;
        // adLoaderProvider, executorFactory and storageProvider go together into four factories:
        // LoaderTaskFactory here, then TaskFactory, ScopedTaskFactory and LoaderStateFactory. Each
        // lands in a different set list: request, adapter, core and context task.
        loaderTaskProvider = Scoped.of(new LoaderTaskFactory(adLoaderProvider, executorFactory, storageProvider, 1));
        // The same DeviceAdapter is wrapped for adapterInitializer and also passed directly to the
        // renderer and service factories.
        DeviceAdapter adapter = new DeviceAdapter(deviceInfo);
        AdapterWrapper adapterWrapper = new AdapterWrapper(adapter);
        RequestFactory adapterInitializer = new RequestFactory(defaultModule, adapterWrapper, 3);
        int initMarker = ProviderSetFactory.initMarker;
        // Each presizedList receives exactly as many items as are added to it below. Here that is
        // two single providers (requestProvider, adapterInitializer) and three set providers (the
        // two ad-unit request sets and loaderTaskProvider). The adds interleave between the two
        // lists, so each list's order is set only by its own add calls.
        List requestEntries = Util.presizedList(2);
        List requestSets = Util.presizedList(3);
        requestSets.add(adUnitConfig.requestEventSets);
        requestSets.add(adUnitConfig.requestExtraSets);
        requestEntries.add(requestProvider);
        requestSets.add(loaderTaskProvider);
        requestEntries.add(adapterInitializer);
        ProviderSetFactory requestSetFactory = new ProviderSetFactory(requestEntries, requestSets);
        // The same factory class recurs with different inputs and trailing ints and yields
        // different types, as the accessor casts show. AggregateFactory with 6 yields
        // RequestEvents here, with 5 it yields LoadEvents, and with 4 an EventBusAdapter.
        requestEventsProvider = Scoped.of(new AggregateFactory(requestSetFactory, 6));
        // StateFactory.INSTANCE is wrapped once. createAdTracker casts this provider's result to
        // StateStore. It also feeds seven binding, listener, observer, event and settings
        // factories, each paired with adConfig.stateSource.
        stateProvider = Scoped.of(StateFactory.INSTANCE);
        stateBindingProvider = Scoped.of(new StateBindingFactory(stateProvider, adConfig.stateSource, 4));
        TimestampModule timestampModule = new TimestampModule(clock);
        DurationModule durationModule = new DurationModule(clock);
        contextBoundProvider = Scoped.of(new ContextBoundFactory(adConfig.contextModule, 4));
        idProvider = Scoped.of(IdFactory.INSTANCE);
        // Built from the context module, contextBoundProvider, idProvider and the shared executor
        // factory. trackerProvider then uses it, and sessionStateProvider takes it again directly.
        signalsProvider = Scoped.of(new SignalsFactory(adConfig.contextModule, adConfig.utilProvider, contextBoundProvider, idProvider, executorFactory, adConfig.versionSource, adConfig.backgroundSource, 0));
        trackerProvider = Scoped.of(new TrackerFactory(adConfig.trackerSource, adConfig.holderSource, contextHolder, durationModule, signalsProvider, adUnitConfig.adUnitInfo, 1));
        DeviceModule deviceModule = new DeviceModule(1, deviceInfo);
        rendererProvider = Scoped.of(new RendererFactory(adConfig.contextModule, adConfig.stateSource, adConfig.backgroundSource, timestampModule, contextHolder, adUnitConfig.rendererSource, trackerProvider, deviceModule, adapter, adConfig.deviceSource, adUnitConfig.rendererOptions, adConfig.metrics, adUnitConfig.adUnitInfo, adUnitConfig.viewModule));
        // Plain factories like this one are not wrapped in Scoped.of; they are only placed in
        // provider lists. rendererProvider is wrapped this way six times with executorFactory,
        // once each for the impression, adapter, load, visibility, render and signal groups.
        StateBindingFactory rendererBinding = new StateBindingFactory(rendererProvider, executorFactory, 3);
        holderProvider = Scoped.of(new HolderFactory(contextHolder, adConfig.configModule, 2));
        ListenerFactory holderListener = new ListenerFactory(holderProvider, executorFactory, 1);
        bannerProvider = Scoped.of(new BannerFactory(adConfig.contextModule, adConfig.layoutSource, adConfig.bannerSource, timestampModule, contextHolder, adConfig.trackerSource));
        interstitialProvider = Scoped.of(new InterstitialFactory(adConfig.contextModule, adConfig.layoutSource, timestampModule, contextHolder, adConfig.trackerSource, adConfig.interstitialSource, adUnitConfig.interstitialOptions));
        // bannerProvider and interstitialProvider are combined four times: here, in
        // pairedProvider, in endpointTaskProvider and in signalPairProvider.
        compositeProvider = Scoped.of(new CompositeFactory(bannerProvider, executorFactory, interstitialProvider, 0));
        stateListenerProvider = Scoped.of(new StateListenerFactory(stateProvider, adConfig.stateSource, 1));
        stateObserverProvider = Scoped.of(new StateObserverFactory(stateProvider, adConfig.stateSource, 0));
        List observerEntries = Util.presizedList(1);
        List observerSets = Util.presizedList(1);
        observerSets.add(adUnitConfig.observerEventSets);
        observerEntries.add(stateObserverProvider);
        ProviderSetFactory observerSetFactory = new ProviderSetFactory(observerEntries, observerSets);
        // Observer events combine the ad unit's observer sets with stateObserverProvider. The
        // result is then wrapped with the executor into observerListener for the adapter group.
        observerEventProvider = Scoped.of(new EventFactory(observerSetFactory, contextHolder, 1));
        EventListenerFactory observerListener = new EventListenerFactory(observerEventProvider, executorFactory, 0);
        StateEventFactory rendererEvent = new StateEventFactory(rendererProvider, executorFactory, 0);
        taskProvider = Scoped.of(new TaskFactory(adLoaderProvider, executorFactory, storageProvider, 0));
        serviceProvider = Scoped.of(new ServiceFactory(adConfig.contextModule, adapter, contextHolder, adConfig.serviceModule, adUnitConfig.listenerSet, 0));
        DeviceEventFactory serviceEvent = new DeviceEventFactory(deviceInfo, serviceProvider, 2);
        // Adapter group: seven single providers and three sets. The singles are two from the ad
        // unit plus composite, state listener, observer listener, renderer event and service
        // event. The sets are two from the ad unit plus taskProvider. The resulting provider is
        // what createAdAdapter casts to AdAdapter.
        List adapterEntryList = Util.presizedList(7);
        List adapterSetList = Util.presizedList(3);
        adapterEntryList.add(adUnitConfig.adapterEntries);
        adapterEntryList.add(adUnitConfig.adapterExtraEntries);
        adapterSetList.add(adUnitConfig.adapterSets);
        adapterSetList.add(adUnitConfig.adapterExtraSets);
        adapterEntryList.add(compositeProvider);
        adapterEntryList.add(stateListenerProvider);
        adapterEntryList.add(observerListener);
        adapterEntryList.add(rendererEvent);
        adapterSetList.add(taskProvider);
        adapterEntryList.add(serviceEvent);
        ProviderSetFactory adapterSetFactory = new ProviderSetFactory(adapterEntryList, adapterSetList);
        adAdapterProvider = Scoped.of(new SettingsFactory(adapterSetFactory, 1));
        IntervalModule intervalModule = new IntervalModule(clock);
        // Reads the adapter provider and the RequestInfo-based interval module. This provider is
        // then wrapped with deviceInfo four more times, for the impression, endpoint, signal and
        // context-task groups, and createAdTracker asks deviceInfo for its listeners.
        trackingStateProvider = Scoped.of(new TrackingFactory(adAdapterProvider, contextHolder, adConfig.backgroundSource, intervalModule));
        DeviceTrackingFactory trackingEvent = new DeviceTrackingFactory(deviceInfo, trackingStateProvider, 3);
        ContextSettingsModule contextSettings = new ContextSettingsModule(adConfig.contextModule, adUnitConfig.settingsModule);
        DeviceStateModule deviceState = new DeviceStateModule(deviceInfo);
        serviceStateProvider = Scoped.of(new ServiceStateFactory(contextSettings, adConfig.contextModule, adConfig.serviceStateSource, deviceState, adUnitConfig.listenerSet, 0));
        DeviceStateFactory serviceStateEvent = new DeviceStateFactory(deviceInfo, serviceStateProvider, 1);
        // Impression group: six single providers and three sets, with trackingEvent the only set
        // not taken from the ad unit. Its provider is reused by eventBusAdapterProvider and
        // impressionHolderProvider, and is passed to sessionStateProvider and the request queue.
        List impressionEntryList = Util.presizedList(6);
        List impressionSetList = Util.presizedList(3);
        impressionEntryList.add(adUnitConfig.impressionEntries);
        impressionSetList.add(adUnitConfig.impressionSets);
        impressionSetList.add(adUnitConfig.impressionExtraSets);
        impressionEntryList.add(adUnitConfig.impressionExtraEntries);
        impressionEntryList.add(stateBindingProvider);
        impressionEntryList.add(rendererBinding);
        impressionEntryList.add(holderListener);
        impressionSetList.add(trackingEvent);
        impressionEntryList.add(serviceStateEvent);
        ProviderSetFactory impressionSetFactory = new ProviderSetFactory(impressionEntryList, impressionSetList);
        impressionEventsProvider = Scoped.of(new SignalSetFactory(impressionSetFactory, 3));
        pairedProvider = Scoped.of(new PairedFactory(bannerProvider, interstitialProvider, 0));
        stateEventListenerProvider = Scoped.of(new EventListenerFactory(stateProvider, adConfig.stateSource, 2));
        settingsBindingProvider = Scoped.of(new SettingsBindingFactory(adConfig.bindingSource, adUnitConfig.settingsModule, 0));
        settingsEventProvider = Scoped.of(new EventFactory(settingsBindingProvider, executorFactory, 0));
        EventListenerFactory rendererListener = new EventListenerFactory(rendererProvider, executorFactory, 1);
        // Load group: five single providers and three sets, with settingsEventProvider the only
        // set not taken from the ad unit. loadEventsProvider backs getLoadEvents,
        // sessionStateProvider, the request queue and createAdSession.
        List loadEntryList = Util.presizedList(5);
        List loadSetList = Util.presizedList(3);
        loadEntryList.add(adUnitConfig.loadEntries);
        loadEntryList.add(adUnitConfig.loadExtraEntries);
        loadSetList.add(adUnitConfig.loadSets);
        loadSetList.add(adUnitConfig.loadExtraSets);
        loadEntryList.add(pairedProvider);
        loadEntryList.add(stateEventListenerProvider);
        loadSetList.add(settingsEventProvider);
        loadEntryList.add(rendererListener);
        ProviderSetFactory loadSetFactory = new ProviderSetFactory(loadEntryList, loadSetList);
        loadEventsProvider = Scoped.of(new AggregateFactory(loadSetFactory, 5));
        ContextEventFactory visibilityEvent = new ContextEventFactory(rendererProvider, executorFactory, 0);
        List visibilityEntryList = Util.presizedList(1);
        List visibilitySetList = Util.presizedList(1);
        visibilitySetList.add(adUnitConfig.visibilitySets);
        visibilityEntryList.add(visibilityEvent);
        ProviderSetFactory visibilitySetFactory = new ProviderSetFactory(visibilityEntryList, visibilitySetList);
        // Visibility events hold one executor wrapper around the renderer plus the ad unit's
        // visibility sets. createAdTracker puts them into its RequestConfiguration.
        visibilityEventsProvider = Scoped.of(new ListenerSetFactory(visibilitySetFactory, 1));
        settingsHolderProvider = Scoped.of(new HolderFactory(contextHolder, adConfig.holderSource, 4));
        DeviceListenerFactory settingsListener = new DeviceListenerFactory(settingsHolderProvider, executorFactory, 0);
        List settingsSignalEntryList = Util.presizedList(1);
        List settingsSignalSetList = Util.presizedList(1);
        settingsSignalSetList.add(adUnitConfig.settingsSignalSets);
        settingsSignalEntryList.add(settingsListener);
        ProviderSetFactory settingsSignalSetFactory = new ProviderSetFactory(settingsSignalEntryList, settingsSignalSetList);
        settingsSignalsProvider = Scoped.of(new SignalSetFactory(settingsSignalSetFactory, 5));
        stateCounterProvider = Scoped.of(new StateBindingFactory(stateProvider, adConfig.stateSource, 5));
        List responseEntryList = Util.presizedList(1);
        List responseSetList = Util.presizedList(1);
        responseSetList.add(adUnitConfig.responseSets);
        responseEntryList.add(stateCounterProvider);
        ProviderSetFactory responseSetFactory = new ProviderSetFactory(responseEntryList, responseSetList);
        // Response events combine stateCounterProvider with the ad unit's response sets.
        responseEventsProvider = Scoped.of(new StorageFactory(responseSetFactory, 3));
        busProvider = Scoped.of(new BusFactory(eventBus, adsLoaderProvider, 3));
        StateListenerFactory rendererStateListener = new StateListenerFactory(rendererProvider, executorFactory, 0);
        RequestFactory serviceRequest = new RequestFactory(deviceInfo, serviceProvider, 2);
        TrackingFactory contextTracking = new TrackingFactory(deviceInfo, adUnitConfig.contextProvider, adConfig.serviceModule, contextHolder, adUnitConfig.settingsModule);
        // The builder's two sizes, 8 and 4, equal the number of addProvider and
        // addCollectionProvider calls below. The last four single providers come from this
        // component rather than from adUnitConfig.
        ProviderSetBuilder renderBuilder = new ProviderSetBuilder(8, 4);
        renderBuilder.addProvider(adUnitConfig.renderStartEntries);
        renderBuilder.addCollectionProvider(adUnitConfig.renderStartSets);
        renderBuilder.addProvider(adUnitConfig.renderEndEntries);
        renderBuilder.addProvider(adUnitConfig.renderErrorEntries);
        renderBuilder.addCollectionProvider(adUnitConfig.renderEndSets);
        renderBuilder.addCollectionProvider(adUnitConfig.renderErrorSets);
        renderBuilder.addCollectionProvider(adUnitConfig.renderExtraSets);
        renderBuilder.addProvider(adUnitConfig.renderExtraEntries);
        renderBuilder.addProvider(busProvider);
        renderBuilder.addProvider(rendererStateListener);
        renderBuilder.addProvider(serviceRequest);
        renderBuilder.addProvider(contextTracking);
        ProviderSetFactory renderSetFactory = renderBuilder.build();
        renderEventsProvider = Scoped.of(new ListenerCollectionFactory(renderSetFactory, 2));
        // Built on impressionEventsProvider directly rather than on a provider set. It is then
        // handed, with eventBus, to busEvent in the core group, and createAdTracker casts its
        // result to EventBusAdapter.
        eventBusAdapterProvider = Scoped.of(new AggregateFactory(impressionEventsProvider, 4));
        BusEventFactory busEvent = new BusEventFactory(eventBus, eventBusAdapterProvider, 0);
        stateSettingsProvider = Scoped.of(new SettingsBindingFactory(stateProvider, adConfig.stateSource, 1));
        scopedTaskProvider = Scoped.of(new ScopedTaskFactory(adLoaderProvider, executorFactory, storageProvider, 0));
        BusFactory serviceBus = new BusFactory(deviceInfo, serviceProvider, 4);
        List coreEntryList = Util.presizedList(3);
        List coreSetList = Util.presizedList(2);
        coreSetList.add(adUnitConfig.coreSettingsSets);
        coreEntryList.add(busEvent);
        coreEntryList.add(stateSettingsProvider);
        coreSetList.add(scopedTaskProvider);
        coreEntryList.add(serviceBus);
        ProviderSetFactory coreSetFactory = new ProviderSetFactory(coreEntryList, coreSetList);
        coreSettingsProvider = Scoped.of(new SettingsFactory(coreSetFactory, 2));
        // Custom events have no single providers: the entry list is presized to 0 and left empty,
        // so only the ad unit's custom sets contribute.
        List customEntryList = Util.presizedList(0);
        List customSetList = Util.presizedList(1);
        customSetList.add(adUnitConfig.customEventSets);
        ProviderSetFactory customSetFactory = new ProviderSetFactory(customEntryList, customSetList);
        customEventsProvider = Scoped.of(new CustomSetFactory(customSetFactory));
        endpointTaskProvider = Scoped.of(new ScopedTaskFactory(bannerProvider, executorFactory, interstitialProvider, 2));
        DeviceListenerFactory trackingListener = new DeviceListenerFactory(deviceInfo, trackingStateProvider);
        List endpointEntryList = Util.presizedList(1);
        List endpointSetList = Util.presizedList(1);
        endpointEntryList.add(endpointTaskProvider);
        endpointSetList.add(trackingListener);
        ProviderSetFactory endpointSetFactory = new ProviderSetFactory(endpointEntryList, endpointSetList);
        endpointEventsProvider = Scoped.of(new EndpointFactory(endpointSetFactory, 1));
        stateEventProvider = Scoped.of(new StateEventFactory(stateProvider, adConfig.stateSource, 1));
        HolderFactory rendererHolder = new HolderFactory(rendererProvider, executorFactory, 3);
        DeviceSignalFactory trackingSignal = new DeviceSignalFactory(deviceInfo, trackingStateProvider, 2);
        contextEventsProvider = Scoped.of(new ContextEventFactory(adConfig.contextModule, adUnitConfig.adUnitInfo, 5));
        DeviceBindingFactory contextEventBinding = new DeviceBindingFactory(deviceInfo, contextEventsProvider, 0);
        List signalEntryList = Util.presizedList(3);
        List signalSetList = Util.presizedList(2);
        signalSetList.add(adUnitConfig.signalSets);
        signalEntryList.add(stateEventProvider);
        signalEntryList.add(rendererHolder);
        signalSetList.add(trackingSignal);
        signalEntryList.add(contextEventBinding);
        ProviderSetFactory signalSetFactory = new ProviderSetFactory(signalEntryList, signalSetList);
        // The signal group's three singles and two sets go into a SignalAggregator.
        // signalEventsProvider combines it with the pair set, the shared executor and the
        // background source.
        SignalAggregator signalAggregator = new SignalAggregator(signalSetFactory);
        signalPairProvider = Scoped.of(new LoaderFactory(bannerProvider, executorFactory, interstitialProvider, 0));
        List pairEntryList = Util.presizedList(1);
        // pairEntryList is passed twice, together with signalPairProvider and a new empty list,
        // and the result is used as a ProviderSetFactory.
        ProviderSetFactory pairSetFactory = androidx.recyclerview.widget.n_2.d(pairEntryList, signalPairProvider, pairEntryList, Util.presizedList(0));
        signalEventsProvider = Scoped.of(new SignalCollectorFactory(signalAggregator, pairSetFactory, executorFactory, adConfig.backgroundSource, 1));
        // Wraps requestEventsProvider again. requestEventsProvider therefore feeds both
        // getRequestEvents and, through requestSettingsListener, the listener group behind
        // adCacheProvider.
        requestSettingsProvider = Scoped.of(new SettingsFactory(requestEventsProvider, 4));
        ListenerSetFactory requestSettingsListener = new ListenerSetFactory(requestSettingsProvider, 2);
        DeviceContextFactory contextEventDevice = new DeviceContextFactory(deviceInfo, contextEventsProvider);
        List listenerEntryList = Util.presizedList(1);
        List listenerSetList = Util.presizedList(1);
        listenerSetList.add(requestSettingsListener);
        listenerEntryList.add(contextEventDevice);
        ProviderSetFactory listenerSetFactory = new ProviderSetFactory(listenerEntryList, listenerSetList);
        listenerSettingsProvider = Scoped.of(new SettingsFactory(listenerSetFactory, 3));
        // Joins the core settings and listener settings providers; createAdCache casts this
        // provider's result to AdCache.
        adCacheProvider = Scoped.of(new EventListenerFactory(coreSettingsProvider, listenerSettingsProvider, 3));
        impressionHolderProvider = Scoped.of(new HolderFactory(impressionEventsProvider, contextHolder, 7));
        DeviceHolderFactory impressionHolder = new DeviceHolderFactory(deviceInfo, impressionHolderProvider, 3);
        List reporterEntryList = Util.presizedList(1);
        List reporterSetList = Util.presizedList(0);
        reporterEntryList.add(impressionHolder);
        ProviderSetFactory reporterSetFactory = new ProviderSetFactory(reporterEntryList, reporterSetList);
        // The reporter group has one single provider and no sets: the DeviceHolderFactory over
        // impressionHolderProvider, which itself sits on impression events and contextHolder.
        adReporterProvider = Scoped.of(new ContextBoundFactory(reporterSetFactory, 3));
        loaderStateProvider = Scoped.of(new LoaderStateFactory(adLoaderProvider, executorFactory, storageProvider, 1));
        DeviceTrackerFactory trackingDevice = new DeviceTrackerFactory(deviceInfo, trackingStateProvider, 3);
        List contextTaskEntryList = Util.presizedList(0);
        List contextTaskSetList = Util.presizedList(3);
        contextTaskSetList.add(adUnitConfig.contextTaskSets);
        contextTaskSetList.add(loaderStateProvider);
        contextTaskSetList.add(trackingDevice);
        ProviderSetFactory contextTaskSetFactory = new ProviderSetFactory(contextTaskEntryList, contextTaskSetList);
        // Context tasks have no single providers, only three sets: the ad unit's context task
        // sets, loaderStateProvider and trackingDevice.
        contextTaskProvider = Scoped.of(new ScopedTaskFactory(adUnitConfig.contextProvider, contextTaskSetFactory, contextHolder, 3));
        registryProvider = Scoped.of(new RegistryFactory(listenerRegistry, adUnitConfig.contextProvider, adConfig.serviceModule, contextHolder, adConfig.registryModule));
        callbackProvider = Scoped.of(new CallbackFactory(callbackRegistry, adUnitConfig.contextProvider, registryProvider, 0));
        DeviceBindingFactory stateDeviceBinding = new DeviceBindingFactory(deviceInfo, adConfig.stateSource, 1);
        List bindingEntryList = Util.presizedList(1);
        List bindingSetList = Util.presizedList(1);
        bindingSetList.add(adUnitConfig.deviceBindingSets);
        bindingEntryList.add(stateDeviceBinding);
        ProviderSetFactory bindingSetFactory = new ProviderSetFactory(bindingEntryList, bindingSetList);
        deviceBindingProvider = Scoped.of(new ListenerCollectionFactory(bindingSetFactory, 3));
        // Session state takes nineteen inputs. It mixes component providers (load, impression,
        // core settings, context task, loader, callback, registry, device binding, response,
        // signals, id) with raw adConfig and adUnitConfig sources.
        sessionStateProvider = Scoped.of(new SessionStateFactory(loadEventsProvider, impressionEventsProvider, adUnitConfig.slotStateProvider, coreSettingsProvider, adUnitConfig.timingEventsProvider, adConfig.stateSource, contextTaskProvider, adLoaderProvider, callbackProvider, registryProvider, adConfig.deviceSource, deviceBindingProvider, adConfig.trackerSource, adConfig.holderSource,
                adConfig.bannerSource, adConfig.interstitialSource, responseEventsProvider, signalsProvider, idProvider));
        // Receives the same eleven values, in the same order, that createAdSession passes to
        // AdStateMachine, but as providers rather than as their get() results.
        adRequestQueueProvider = Scoped.of(new RequestQueueFactory(loadEventsProvider, responseEventsProvider, adAdapterProvider, impressionEventsProvider, renderEventsProvider, signalEventsProvider, adUnitConfig.timingEventsProvider, customEventsProvider, coreSettingsProvider, adReporterProvider, endpointEventsProvider));
    }

    @Override
    public final LoadEvents getLoadEvents() {
        // If a provider yields an object of another type, the ClassCastException surfaces here, on
        // first use, rather than in the constructor.
        return (LoadEvents) loadEventsProvider.get();
    }

    @Override
    public final AdAdapter createAdAdapter() {
        return (AdAdapter) adAdapterProvider.get();
    }

    @Override
    public final AdReporter createAdReporter() {
        return (AdReporter) adReporterProvider.get();
    }

    @Override
    public final AdCache createAdCache() {
        return (AdCache) adCacheProvider.get();
    }

    /**
     * Builds a new AdTracker on every call from a RequestConfiguration of request data and event
     * sources, the device's hardware and network info, a ListenerDispatcher, and further provider
     * and config results. clock.requestSpec is read three separate times, each read checked with
     * Util.checkNotNull, for the configuration, the descriptor and the tracker.
     */
    @Override
    public final AdTracker createAdTracker() {
        TargetingInfo targeting = (TargetingInfo) clock.targeting;
        Util.checkNotNull(targeting);
        RequestSpec requestSpec = (RequestSpec) clock.requestSpec;
        Util.checkNotNull(requestSpec);
        RequestEvents requestEvents = (RequestEvents) requestEventsProvider.get();
        RenderEvents renderEvents = (RenderEvents) renderEventsProvider.get();
        AdFormat format = adUnitConfig.parentConfig.format;
        RequestSpec descriptorSpec = (RequestSpec) clock.requestSpec;
        Util.checkNotNull(descriptorSpec);
        String label = (String) clock.label;
        ServerConfig serverConfig = (ServerConfig) adUnitConfig.serverConfigProvider.get();
        RequestTemplate template = clock.template();
        String adUnitId = (String) adUnitConfig.adUnitIdProvider.get();
        RequestDescriptor descriptor = new RequestDescriptor(descriptorSpec, label, serverConfig, template, adUnitId);
        StateStore stateStore = (StateStore) stateProvider.get();
        int initMarker = FrozenSet.initMarker;
        // Lifecycle listeners are the parent config's listener entries plus one pair that binds
        // the ping listener to the BACKGROUND executor.
        FrozenSetBuilder lifecycleBuilder = new FrozenSetBuilder(2);
        lifecycleBuilder.addAll(adUnitConfig.parentConfig.listenerEntries);
        PingListener pingListener = (PingListener) adUnitConfig.pingListenerProvider.get();
        TaskExecutor background = TaskExecutors.BACKGROUND;
        Util.checkNotNull(background);
        lifecycleBuilder.add(new ListenerPair(pingListener, background));
        FrozenSet lifecycleListeners = lifecycleBuilder.build();
        LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher(lifecycleListeners);
        VisibilityEvents visibilityEvents = (VisibilityEvents) visibilityEventsProvider.get();
        RequestConfiguration configuration = new RequestConfiguration(targeting, requestSpec, requestEvents, renderEvents, format, descriptor, stateStore, lifecycleDispatcher, visibilityEvents);
        Context context = (Context) adUnitConfig.contextProvider.get();
        DeviceInfoBase deviceInfoBase = this.deviceInfo;
        HardwareInfo hardwareInfo = deviceInfoBase.hardwareInfo;
        NetworkInfo networkInfo = deviceInfoBase.networkInfo;
        // Dispatcher listeners are every listener deviceInfo returns for the current tracking
        // state, then serviceState and contextEvents. Those last two are bound to the CALLBACK
        // executor rather than BACKGROUND.
        FrozenSetBuilder dispatcherBuilder = new FrozenSetBuilder(3);
        TrackingState trackingState = (TrackingState) trackingStateProvider.get();
        Set trackingListeners = this.deviceInfo.listenersFor(trackingState);
        Util.checkNotNull(trackingListeners);
        dispatcherBuilder.addAll(trackingListeners);
        ServiceState serviceState = (ServiceState) serviceStateProvider.get();
        TaskExecutor callbackExecutor = TaskExecutors.CALLBACK;
        dispatcherBuilder.add(new ListenerPair(serviceState, callbackExecutor));
        ContextEvents contextEvents = (ContextEvents) contextEventsProvider.get();
        dispatcherBuilder.add(new ListenerPair(contextEvents, callbackExecutor));
        FrozenSet dispatcherListeners = dispatcherBuilder.build();
        ListenerDispatcher listenerDispatcher = new ListenerDispatcher(dispatcherListeners);
        SignalEvents signalEvents = (SignalEvents) signalEventsProvider.get();
        SlotState slotState = (SlotState) adUnitConfig.slotStateProvider.get();
        EventBusAdapter busAdapter = (EventBusAdapter) eventBusAdapterProvider.get();
        RequestSpec trackerSpec = (RequestSpec) clock.requestSpec;
        Util.checkNotNull(trackerSpec);
        UsageTracker usageTracker = (UsageTracker) adConfig.usageTrackerProvider.get();
        HistoryStore historyStore = (HistoryStore) adUnitConfig.historyStoreProvider.get();
        return new AdTracker(configuration, context, hardwareInfo, networkInfo, listenerDispatcher, signalEvents, slotState, busAdapter, trackerSpec, usageTracker, historyStore);
    }

    @Override
    public final SessionState getSessionState() {
        return (SessionState) sessionStateProvider.get();
    }

    public final CoreSettings getCoreSettings() {
        return (CoreSettings) coreSettingsProvider.get();
    }

    public final RequestEvents getRequestEvents() {
        return (RequestEvents) requestEventsProvider.get();
    }

    public final ImpressionEvents getImpressionEvents() {
        return (ImpressionEvents) impressionEventsProvider.get();
    }

    public final AdRequestQueue getAdRequestQueue() {
        return (AdRequestQueue) adRequestQueueProvider.get();
    }

    /**
     * Unlike getAdRequestQueue, this calls get() on all eleven providers now and builds a new
     * AdStateMachine each time. Timing events come straight from adUnitConfig.
     */
    public final AdStateMachine createAdSession() {
        return new AdStateMachine((LoadEvents) loadEventsProvider.get(), (ResponseEvents) responseEventsProvider.get(), (AdAdapter) adAdapterProvider.get(), (ImpressionEvents) impressionEventsProvider.get(), (RenderEvents) renderEventsProvider.get(), (SignalEvents) signalEventsProvider.get(),
                (TimingEvents) adUnitConfig.timingEventsProvider.get(), (CustomEvents) customEventsProvider.get(), (CoreSettings) coreSettingsProvider.get(), (AdReporter) adReporterProvider.get(), (EndpointEvents) endpointEventsProvider.get());
    }
}
