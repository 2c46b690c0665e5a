/*
 * Builds a TelemetryInteractor from a TelemetryRepository and a Scheduler that the caller
 * supplies. The builder's setters reject null, and build() requires both values, creates a new
 * TelemetrySdkModule and constructs the component. The component wraps the inputs in
 * fixed-instance providers and places the interactor factory behind DoubleCheck.
 * getTelemetryInteractor creates the interactor on its first call and returns that same instance
 * afterwards.
 */
package ru.bravania.sdk.telemetry;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryRepository;

public final class DaggerTelemetrySdkComponent {
  private DaggerTelemetrySdkComponent() {
  }

  public static TelemetrySdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TelemetrySdkComponent.Builder {
    private TelemetryRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(TelemetryRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public TelemetrySdkComponent build() {
      // The repository is checked before the scheduler, so when both are missing the
      // IllegalStateException names TelemetryRepository.
      Preconditions.checkBuilderRequirement(repository, TelemetryRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new TelemetrySdkComponentImpl(new TelemetrySdkModule(), repository, scheduler);
    }
  }

  private static final class TelemetrySdkComponentImpl implements TelemetrySdkComponent {
    private final TelemetrySdkComponentImpl telemetrySdkComponentImpl = this;

    /**
     * DoubleCheck calls the wrapped factory once, on the first get(), and then keeps returning the
     * cached interactor.
     */
    Provider<TelemetryInteractor> provideTelemetryInteractorProvider;

    Provider<TelemetryRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    TelemetrySdkComponentImpl(TelemetrySdkModule telemetrySdkModuleParam,
        TelemetryRepository repositoryParam, Scheduler schedulerParam) {
      initialize(telemetrySdkModuleParam, repositoryParam, schedulerParam);
    }

    private void initialize(final TelemetrySdkModule telemetrySdkModuleParam,
        final TelemetryRepository repositoryParam, final Scheduler schedulerParam) {
      // Both instance providers must exist before the factory is created, since create captures
      // the values passed to it; assigning them later would leave the factory holding null.
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      this.provideTelemetryInteractorProvider = DoubleCheck.provider(TelemetrySdkModule_ProvideTelemetryInteractorFactory.create(telemetrySdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public TelemetryInteractor getTelemetryInteractor() {
      return provideTelemetryInteractorProvider.get();
    }
  }
}
