/*
 * Supplies TelemetryInteractor through the module's bindTelemetryInteractor, given a Lazy
 * TelemetryInteractor. The widget render component calls the static bindTelemetryInteractor
 * directly with the Lazy it gets from the SDK component, while get() is the path for callers that
 * hold a provider instead.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;

public final class InteractorsModule_BindTelemetryInteractorFactory implements Factory<TelemetryInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider;

  private InteractorsModule_BindTelemetryInteractorFactory(InteractorsModule module, Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
    this.module = module;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
  }

  @Override
  public TelemetryInteractor get() {
    return bindTelemetryInteractor(module, telemetryInteractorProvider.get());
  }

  public static InteractorsModule_BindTelemetryInteractorFactory create(InteractorsModule module,
      Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
    return new InteractorsModule_BindTelemetryInteractorFactory(module, telemetryInteractorProvider);
  }

  public static TelemetryInteractor bindTelemetryInteractor(InteractorsModule instance,
      Lazy<TelemetryInteractor> telemetryInteractor) {
    // Fails with NullPointerException on a null module result, so the component's cached provider
    // never stores null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.bindTelemetryInteractor(telemetryInteractor));
  }
}
