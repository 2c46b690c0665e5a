/*
 * Supplies TelemetryInteractor by passing a kotlin.Lazy of that type to InteractorsModule and
 * rejecting a null result. create only stores its arguments, and each get() resolves the provider
 * and calls the module again, since nothing is cached here.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;

public final class InteractorsModule_ProvideTelemetryInteractorFactory implements Factory<TelemetryInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider;

  private InteractorsModule_ProvideTelemetryInteractorFactory(InteractorsModule module,
      Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
    this.module = module;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
  }

  @Override
  public TelemetryInteractor get() {
    // The Lazy goes to the module unopened, so the module decides whether and when its value is
    // computed.
    return provideTelemetryInteractor(module, telemetryInteractorProvider.get());
  }

  public static InteractorsModule_ProvideTelemetryInteractorFactory create(InteractorsModule module,
      Provider<Lazy<TelemetryInteractor>> telemetryInteractorProvider) {
    return new InteractorsModule_ProvideTelemetryInteractorFactory(module, telemetryInteractorProvider);
  }

  public static TelemetryInteractor provideTelemetryInteractor(InteractorsModule instance,
      Lazy<TelemetryInteractor> telemetryInteractor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryInteractor(telemetryInteractor));
  }
}
