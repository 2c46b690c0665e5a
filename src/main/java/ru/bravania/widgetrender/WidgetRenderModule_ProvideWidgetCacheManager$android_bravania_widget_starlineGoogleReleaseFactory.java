/*
 * Builds a WidgetCacheManager for dependency injection by asking the WidgetRenderModule instance
 * to construct one from a WidgetInteractor, a TelemetryInteractor and a TimeProvider. create
 * stores the module and three providers. Each get call then pulls a value from every provider and
 * passes them, with the module, to the static provide method, which rejects a null result. Callers
 * that already hold the three dependencies can call the static method directly and skip the
 * providers.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.widgetsync.domain.WidgetCacheManager;

public final class WidgetRenderModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory implements Factory<WidgetCacheManager> {
  /**
   * The module whose provide method does the actual construction; it is held and never replaced.
   */
  private final WidgetRenderModule module;

  private final Provider<WidgetInteractor> widgetInteractorProvider;

  private final Provider<TelemetryInteractor> telemetryInteractorProvider;

  private final Provider<TimeProvider> timeProvider;

  private WidgetRenderModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory(
      WidgetRenderModule module, Provider<WidgetInteractor> widgetInteractorProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.widgetInteractorProvider = widgetInteractorProvider;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public WidgetCacheManager get() {
    // No result is stored here, so each call resolves all three providers and runs the module
    // method again.
    return provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(module, widgetInteractorProvider.get(), telemetryInteractorProvider.get(), timeProvider.get());
  }

  public static WidgetRenderModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory create(
      WidgetRenderModule module, Provider<WidgetInteractor> widgetInteractorProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<TimeProvider> timeProvider) {
    return new WidgetRenderModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory(module, widgetInteractorProvider, telemetryInteractorProvider, timeProvider);
  }

  public static WidgetCacheManager provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(
      WidgetRenderModule instance, WidgetInteractor widgetInteractor,
      TelemetryInteractor telemetryInteractor, TimeProvider timeProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null cache manager never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(widgetInteractor, telemetryInteractor, timeProvider));
  }
}
