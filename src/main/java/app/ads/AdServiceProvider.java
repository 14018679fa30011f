/*
 * Builds a new AdService from five injected sources each time get() is called. It casts the fields
 * to concrete module types and reads their values: UtilProvider, ContextModule, IdentifierModule
 * and SettingsModule, while the third source must yield a ScheduledExecutorService. It also takes
 * the shared BACKGROUND task executor. The constructor assigns the fields in parameter order.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;

import java.util.concurrent.ScheduledExecutorService;

public final class AdServiceProvider
        implements
        ValueSupplier {
    public final ValueProvider scheduledExecutorProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider identifierProvider;
    public final ValueProvider settingsHolder;

    @Override
    public final Object get() {
        zzj util = ((UtilProvider) this.scheduledExecutorProvider).get();
        Context context = ((ContextModule) this.contextProvider).context();
        TaskExecutor background = TaskExecutors.BACKGROUND;
        Util.checkNotNull(background);
        ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.get();
        Context identifierContext = ((ContextModule) ((IdentifierModule) identifierProvider).contextModule).context();
        // Each get() creates a fresh IdentifierStore. Its context comes through the identifier
        // module's nested context module, not from contextProvider.
        IdentifierStore identifierStore = new IdentifierStore(identifierContext);
        ServiceSettings settings = ((SettingsModule) settingsHolder).settings();
        return new AdService(util, context, background, service, identifierStore, settings);
    }

    public AdServiceProvider(
            final UtilProvider clientReliability,
            final ContextModule executor,
            final ValueProvider byteArrayOutputStream,
            final ValueProvider identifier,
            final ValueProvider adUnitSettings) {
        this.scheduledExecutorProvider = clientReliability;
        this.contextProvider = executor;
        this.executorProvider = byteArrayOutputStream;
        this.identifierProvider = identifier;
        this.settingsHolder = adUnitSettings;
    }
}
