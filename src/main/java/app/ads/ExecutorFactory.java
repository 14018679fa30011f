/*
 * Builds a new signal task on each get call, chosen by the int given at construction. Type 0
 * builds a ScheduledSignalTask from a clock, a scheduled executor service and the primary ad
 * executor. Any other type builds a SignalTask from a context, an executor, a client, device info,
 * a store, a new SignalCollector and a reporter. Values are pulled from the providers at call
 * time.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory implements ValueSupplier {
    public final int type;
    public final ValueProvider contextProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider infoProvider;
    public final ValueProvider storeProvider;
    public final ValueProvider extraProvider;
    public final ValueProvider reporterProvider;

    public ExecutorFactory(ValueSupplier contextSource, ValueProvider executorSource, ValueSupplier clientSource, ValueProvider infoSource, ValueProvider storeSource, ValueSupplier extraSource, ValueProvider reporterSource, int i) {
        this.type = i;
        this.contextProvider = contextSource;
        this.executorProvider = executorSource;
        this.clientProvider = clientSource;
        this.infoProvider = infoSource;
        this.storeProvider = storeSource;
        this.extraProvider = extraSource;
        this.reporterProvider = reporterSource;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // For type 0, executorProvider must be an IntervalModule, or this cast throws
                // ClassCastException.
                int intValue = Integer.valueOf(((IntervalModule) this.executorProvider).source.interval).intValue();
                ((AppContextFactory) this.clientProvider).provide();
                TaskClock clock = (TaskClock) this.infoProvider.get();
                ScheduledExecutorService service = (ScheduledExecutorService) this.storeProvider.get();
                AdExecutor executor = AdExecutors.PRIMARY;
                Preconditions.checkNotNull(executor);
                // Throws if the reporter module's options delegate is null, before any task is
                // built.
                Preconditions.checkNotNull(((ExecutorModule) this.reporterProvider).module.options.delegate);
                return new ScheduledSignalTask(clock, service, executor);
            default:
                Context context = (Context) this.contextProvider.get();
                Executor appExecutor = (Executor) this.executorProvider.get();
                AdClient client = (AdClient) this.clientProvider.get();
                // infoProvider must be a DeviceInfoFactory here, and each task gets its own fresh
                // SignalCollector.
                return new SignalTask(context, appExecutor, client, ((DeviceInfoFactory) this.infoProvider).get(), (SignalStore) this.storeProvider.get(), new SignalCollector(), (SignalReporter) this.reporterProvider.get());
        }
    }
}
