/*
 * Assembles the parking payment SDK graph: the builder collects a ParkingPayRepository and a
 * Scheduler, and build() insists that both are present. The component then exposes a lazily
 * created ParkingPayInteractor, which ParkingPaySdkModule builds from the repository. A new
 * ParkingPaySdkModule is made on each build() call, so each built component gets its own module
 * instance.
 */
package ru.bravania.sdk.parkingpay;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayRepository;

public final class DaggerParkingPaySdkComponent {
  private DaggerParkingPaySdkComponent() {
  }

  public static ParkingPaySdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ParkingPaySdkComponent.Builder {
    private ParkingPayRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(ParkingPayRepository repository) {
      // A null value throws NullPointerException here; a non-null value replaces any value set
      // before, so the last call wins.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public ParkingPaySdkComponent build() {
      // Throws IllegalStateException naming the missing type, checking the repository before the
      // scheduler.
      Preconditions.checkBuilderRequirement(repository, ParkingPayRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new ParkingPaySdkComponentImpl(new ParkingPaySdkModule(), repository, scheduler);
    }
  }

  private static final class ParkingPaySdkComponentImpl implements ParkingPaySdkComponent {
    private final ParkingPaySdkComponentImpl parkingPaySdkComponentImpl = this;

    Provider<ParkingPayRepository> repositoryProvider;

    Provider<ParkingPayInteractor> provideParkingPayInteractorProvider;

    ParkingPaySdkComponentImpl(ParkingPaySdkModule parkingPaySdkModuleParam,
        ParkingPayRepository repository, Scheduler scheduler) {

      initialize(parkingPaySdkModuleParam, repository, scheduler);

    }

    private void initialize(final ParkingPaySdkModule parkingPaySdkModuleParam,
        final ParkingPayRepository repository, final Scheduler scheduler) {
      this.repositoryProvider = InstanceFactory.create(repository);
      // The repository provider is built first because the factory captures it. Wrapping in
      // DoubleCheck means only the first getParkingPayInteractor() runs the module method, and
      // later calls return the cached result.
      this.provideParkingPayInteractorProvider = DoubleCheck.provider(ParkingPaySdkModule_ProvideParkingPayInteractorFactory.create(parkingPaySdkModuleParam, repositoryProvider));
    }

    @Override
    public ParkingPayInteractor getParkingPayInteractor() {
      return provideParkingPayInteractorProvider.get();
    }
  }
}
