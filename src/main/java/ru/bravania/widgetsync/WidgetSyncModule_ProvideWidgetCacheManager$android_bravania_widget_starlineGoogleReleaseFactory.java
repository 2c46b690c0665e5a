/*
 * Supplies a WidgetCacheManager by pulling a WidgetInteractor, a TelemetryInteractor and a
 * TimeProvider from their providers and passing them, in that order, to the module's provide
 * method. Instances come only from create. Each get call resolves the three providers again and
 * asks the module for a new result, which is rejected if null.
 */
package ru.bravania.widgetsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.widgetsync.domain.WidgetCacheManager;

public final class WidgetSyncModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory implements Factory<WidgetCacheManager> {
    /**
     * The provide method is an instance method, so it is called on this module object.
     */
    private final WidgetSyncModule module;
    private final Provider<TelemetryInteractor> telemetryInteractorProvider;
    private final Provider<TimeProvider> timeProvider;
    private final Provider<WidgetInteractor> widgetInteractorProvider;

    /**
     * Private so instances come only from create; it only stores the providers, so nothing is
     * resolved until get runs.
     */
    private WidgetSyncModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory(WidgetSyncModule module, Provider<WidgetInteractor> widgetInteractorProvider, Provider<TelemetryInteractor> telemetryInteractorProvider, Provider<TimeProvider> timeProvider) {
        this.module = module;
        this.widgetInteractorProvider = widgetInteractorProvider;
        this.telemetryInteractorProvider = telemetryInteractorProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public WidgetCacheManager get() {
        // Every provider is called on each invocation, so this factory keeps no instance between
        // calls; whether the same objects come back depends on the providers passed in.
        return provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(this.module, this.widgetInteractorProvider.get(), this.telemetryInteractorProvider.get(), this.timeProvider.get());
    }

    public static WidgetSyncModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory create(WidgetSyncModule module, Provider<WidgetInteractor> widgetInteractorProvider, Provider<TelemetryInteractor> telemetryInteractorProvider, Provider<TimeProvider> timeProvider) {
        return new WidgetSyncModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory(module, widgetInteractorProvider, telemetryInteractorProvider, timeProvider);
    }

    /**
     * Static form that takes resolved values instead of providers; checkNotNullFromProvides throws
     * a NullPointerException when the module returns null, so callers never get null from here.
     */
    public static WidgetCacheManager provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(WidgetSyncModule module, WidgetInteractor widgetInteractor, TelemetryInteractor telemetryInteractor, TimeProvider timeProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(widgetInteractor, telemetryInteractor, timeProvider));
    }
}
