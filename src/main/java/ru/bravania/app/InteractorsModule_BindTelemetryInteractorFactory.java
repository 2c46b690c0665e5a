/*
 * Resolves TelemetryInteractor for injection. The stored provider supplies a
 * kotlin.Lazy<TelemetryInteractor>, and InteractorsModule.bindTelemetryInteractor receives that
 * Lazy and returns the value used as the binding. No caching happens here, so each get() repeats
 * both calls.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindTelemetryInteractorFactory implements Factory<TelemetryInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider;

  private InteractorsModule_BindTelemetryInteractorFactory(InteractorsModule module,
      Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
    this.module = module;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
  }

  @Override
  public TelemetryInteractor get() {
    // The provider is read on every call, so any reuse of the Lazy depends on the provider passed
    // to create.
    return bindTelemetryInteractor(module, telemetryInteractorProvider.get());
  }

  public static InteractorsModule_BindTelemetryInteractorFactory create(InteractorsModule module,
      Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
    return new InteractorsModule_BindTelemetryInteractorFactory(module, telemetryInteractorProvider);
  }

  public static TelemetryInteractor bindTelemetryInteractor(InteractorsModule instance,
      Lazy<TelemetryInteractor> telemetryInteractor) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.bindTelemetryInteractor(telemetryInteractor));
  }
}
