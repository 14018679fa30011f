/*
 * Returns a value chosen by the constructor's int. Types 0, 1 and 3 to 6 create a new object per
 * call, 2 returns the AD_LOADER constant, and any other value returns the secondary ad executor.
 */
package app.ads;

public final class ServiceSupplier implements ValueSupplier {
    public final int type;

    public ServiceSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new AdStateHolder();
            case 1:
                return new AdEventQueue();
            case 2:
                return AdComponentType.AD_LOADER;
            case 3:
                return new AdSignalStore();
            case 4:
                return new AdRenderState();
            case 5:
                return new AdLoadTracker();
            case 6:
                return new AdReportBuffer();
            default:
                AdExecutor executor = AdExecutors.SECONDARY;
                // Throws if the secondary executor is null.
                Preconditions.checkNotNull(executor);
                return executor;
        }
    }
}
