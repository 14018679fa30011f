/*
 * Wires providers from an app component and a settings object into final fields, all inside the
 * constructor. Four step providers are keyed into a map that feeds the data provider, and the data
 * provider in turn feeds the set behind the worker provider, so those statements must run in that
 * order. buildAppInfo separately reads the "ms" string from settings.
 */
package app.ads;

import android.content.pm.PackageInfo;

import java.util.List;

public final class ProviderRegistry {

    public final ba0 appComponent;
    public final wb1 settings;

    public final dd2 configProvider;
    public final wa1 protocolFactory;
    public final df0 requestFactory;
    public final jb1 sessionFactory;
    public final yq0 storageProvider;
    public final x10 networkProvider;
    public final yq0 keyProvider;
    public final hb0 clockProvider;
    public final gc1 fetchHelper;
    public final e31 scheduler;
    public final dd2 signalsProvider;
    public final dd2 buildUrlProvider;
    public final dd2 httpProvider;
    public final dd2 preProcessProvider;
    public final dd2 dataProvider;
    public final dd2 workerProvider;

    /**
     * Order matters here. The step providers are read through this before the data provider is
     * built, and this.dataProvider is read before the worker provider is built. Reading a final
     * field through this ahead of its assignment yields null rather than failing.
     */
    public ProviderRegistry(final ba0 appComponent, final wb1 settings) {
        this.appComponent = appComponent;
        this.settings = settings;

        this.configProvider = tc2.b(new yb0(appComponent.A, 2));
        yb1 settingsSource = new yb1(settings);
        zb1 settingsReader = new zb1(settings);
        bc1 settingsValues = new bc1(settings);
        cf defaultConfig = pk.p;
        d90 contextProvider = appComponent.g;
        dd2 appProvider = appComponent.k;
        u90 defaultFactory = pk.v;
        this.protocolFactory = new wa1(contextProvider, appProvider, settingsSource, settingsReader, settingsValues);
        xb1 settingsContext = new xb1(settings);
        r90 requestBinding = hd1.p;
        this.requestFactory = new df0(requestBinding, contextProvider, settingsContext, defaultFactory, 4);
        dd2 sharedProvider = appComponent.a0;
        this.sessionFactory = new jb1(defaultConfig, settingsSource, contextProvider, sharedProvider, appProvider,
                defaultFactory, settingsContext, 0);
        kk storageBinding = sa.b_2.w;
        this.storageProvider = new yq0(storageBinding, defaultFactory, contextProvider, 2);
        lb0 networkBinding = d.z_2.u;
        this.networkProvider = new x10(networkBinding, defaultFactory, settingsContext, 4);
        mb0 keyBinding = mk1.z;
        this.keyProvider = new yq0(keyBinding, appProvider, contextProvider, 3);
        this.clockProvider = new hb0(defaultFactory, 7);
        ac1 settingsOptions = new ac1(settings);
        this.fetchHelper = new gc1(sharedProvider, settingsOptions, settingsValues, settingsContext, appProvider);
        pq scheduleBinding = hd1.q;
        this.scheduler = new e31(settingsContext, scheduleBinding, sharedProvider, appProvider, defaultFactory, 1);

        ValueProvider valueProvider = new ValueProvider(3, settings);
        this.signalsProvider = tc2.b(r0_2.A);
        this.buildUrlProvider = tc2.b(mk1.C);
        this.httpProvider = tc2.b(pk.s);
        this.preProcessProvider = tc2.b(v0_2.w);

        int mapDefault = xc2.b;
        // one provider per processing step
        wc2 builder = new wc2(4);
        // The 4 given to wc2 matches the four entries added here, each keyed by an ih1 constant;
        // builder.l then produces the map handed to the data provider.
        builder.h(ih1.GMS_SIGNALS, this.signalsProvider);
        builder.h(ih1.BUILD_URL, this.buildUrlProvider);
        builder.h(ih1.HTTP, this.httpProvider);
        builder.h(ih1.PRE_PROCESS, this.preProcessProvider);
        xc2 stepMap = builder.l();
        d90 stepContext = appComponent.g;
        this.dataProvider = tc2.b(new ud0(valueProvider, stepContext, defaultFactory, stepMap, 3));

        int count = bd2.c;
        List list = r0_2.s(0);
        List list1 = r0_2.s(1);


        // this.dataProvider goes into n_2.d together with the lists from r0_2.s(0) and r0_2.s(1),
        // with list1 given twice, so it must already be assigned.
        bd2 stepSet = androidx.recyclerview.widget.n_2.d(list1, this.dataProvider, list, list1);
        mh1 setBinding = new mh1(stepSet);
        dd2 workerSource = appComponent.k;
        // Built last because it depends on stepSet through mh1, and through that set on the data
        // provider.
        this.workerProvider = tc2.b(new jd0(defaultFactory, workerSource, setBinding, 1));
    }

    /**
     * Reads settings on each call: the "ms" string goes through lo1.b and is paired with g40.a in
     * a new ya1, after r0_2.o is called on g40.a.
     */
    public final ya1 buildAppInfo(){
        e40 info = g40.a;
        r0_2.o(info);
        wb1 r = this.settings;
        String str = lo1.b(r.a.zza.getString("ms"));
        PackageInfo p = r.a.zzf;


        return new ya1(info,str);
    }
}
