/*
 * Builds a component that hands out a vehicles interactor made from a repository and a scheduler
 * supplied by the caller. The builder rejects null for each value as it is set, and build checks
 * that both were set before it creates the component. The component wraps both values in instance
 * providers and gives them to the interactor factory. DoubleCheck wraps that factory, so
 * getVehiclesInteractor creates the interactor on its first call and returns that same object on
 * every later call.
 */
package ru.bravania.sdk.vehicles;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVehiclesSdkComponent {
  private DaggerVehiclesSdkComponent() {
  }

  // Each call returns a new builder; two builds give two components, each with its own cached
  // interactor.
  public static VehiclesSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VehiclesSdkComponent.Builder {
    private VehiclesRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(VehiclesRepository repository) {
      // NullPointerException is raised here for a null repository, when it is set, rather than
      // later in build.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public VehiclesSdkComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was skipped; the
      // repository is checked before the scheduler.
      Preconditions.checkBuilderRequirement(repository, VehiclesRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new VehiclesSdkComponentImpl(new VehiclesSdkModule(), repository, scheduler);
    }
  }

  private static final class VehiclesSdkComponentImpl implements VehiclesSdkComponent {
    private final VehiclesSdkComponentImpl vehiclesSdkComponentImpl = this;

    Provider<VehiclesRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<VehiclesInteractor> provideVehiclesInteractorProvider;

    VehiclesSdkComponentImpl(VehiclesSdkModule vehiclesSdkModuleParam,
        VehiclesRepository repositoryParam, Scheduler schedulerParam) {

      initialize(vehiclesSdkModuleParam, repositoryParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VehiclesSdkModule vehiclesSdkModuleParam,
        final VehiclesRepository repositoryParam, final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck stores the first interactor under double-checked locking, so later and
      // concurrent calls reuse it.
      this.provideVehiclesInteractorProvider = DoubleCheck.provider(VehiclesSdkModule_ProvideVehiclesInteractorFactory.create(vehiclesSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public VehiclesInteractor getVehiclesInteractor() {
      return provideVehiclesInteractorProvider.get();
    }
  }
}
