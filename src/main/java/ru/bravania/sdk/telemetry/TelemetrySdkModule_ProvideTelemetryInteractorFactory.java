/*
 * Produces a TelemetryInteractor by reading a TelemetryRepository and a Scheduler from their
 * providers and passing them to TelemetrySdkModule.provideTelemetryInteractor. The factory itself
 * keeps no result between calls; the telemetry component makes the interactor a single instance by
 * wrapping this factory in DoubleCheck.
 */
package ru.bravania.sdk.telemetry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryRepository;

public final class TelemetrySdkModule_ProvideTelemetryInteractorFactory implements Factory<TelemetryInteractor> {
  private final TelemetrySdkModule module;

  private final Provider<TelemetryRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private TelemetrySdkModule_ProvideTelemetryInteractorFactory(TelemetrySdkModule module,
      Provider<TelemetryRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TelemetryInteractor get() {
    // Both providers are read on every call, so each call makes a fresh module call.
    return provideTelemetryInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static TelemetrySdkModule_ProvideTelemetryInteractorFactory create(
      TelemetrySdkModule module, Provider<TelemetryRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new TelemetrySdkModule_ProvideTelemetryInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  /**
   * Also usable without providers, given plain values. It throws NullPointerException if the
   * module returns null.
   */
  public static TelemetryInteractor provideTelemetryInteractor(TelemetrySdkModule instance,
      TelemetryRepository repository, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryInteractor(repository, scheduler));
  }
}
