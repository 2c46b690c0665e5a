/*
 * Hands out TelemetryInteractor instances by giving the module a Lazy<TelemetryInteractor>, so the
 * module receives a deferred handle rather than a built interactor. The call order is fixed:
 * provider.get() first, then the module's bindTelemetryInteractor, then the non-null check whose
 * result is returned.
 */
package ru.bravania.widgetsync;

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

  // Yields the Lazy wrapper, not the interactor itself, and kotlin.Lazy computes its value on
  // first access rather than when the wrapper is obtained.
  private final Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider;

  private InteractorsModule_BindTelemetryInteractorFactory(InteractorsModule module,
      Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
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
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindTelemetryInteractor(telemetryInteractor));
  }
}
