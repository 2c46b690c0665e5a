/*
 * Assembles the geofences component. The builder collects a scheduler and a repository, and both
 * are required and non-null. build creates a component that hands out a GeofencesInteractor made
 * by GeofencesSdkModule through its factory. The factory is wrapped in DoubleCheck, so the first
 * getInteractor call creates the interactor and later calls on the same component return that same
 * instance.
 */
package ru.gardavex.sdk.geofences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.gardavex.sdk.geofences.domain.GeofencesRepository;

public final class DaggerGeofencesSdkComponent {

    private DaggerGeofencesSdkComponent() { /*NOP*/ }

    public static GeofencesSdkComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements GeofencesSdkComponent.Builder {
        private Scheduler scheduler;
        private GeofencesRepository repository;

        @Override
        public Builder scheduler(Scheduler scheduler) {
            // checkNotNull throws NullPointerException at the setter, so a missing value at build
            // time can only come from a setter that was never called.
            this.scheduler = Preconditions.checkNotNull(scheduler);
            return this;
        }

        @Override
        public Builder repository(GeofencesRepository repository) {
            this.repository = Preconditions.checkNotNull(repository);
            return this;
        }

        @Override
        public GeofencesSdkComponent build() {
            // Throws IllegalStateException naming the missing type if either setter was skipped.
            Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
            Preconditions.checkBuilderRequirement(repository, GeofencesRepository.class);
            // Each component gets its own new module instance.
            return new GeofencesSdkComponentImpl(new GeofencesSdkModule(), scheduler, repository);
        }
    }

    private static final class GeofencesSdkComponentImpl implements GeofencesSdkComponent {

        private final GeofencesSdkComponentImpl geofencesSdkComponentImpl = this;
        Provider<GeofencesRepository> repositoryProvider;
        Provider<GeofencesInteractor> provideGeofencesInteractorProvider;
        Provider<Scheduler> schedulerProvider;

        GeofencesSdkComponentImpl(GeofencesSdkModule module, Scheduler scheduler, GeofencesRepository repository) {
            initialize(module, scheduler, repository);
        }

        private void initialize(GeofencesSdkModule module, Scheduler scheduler, GeofencesRepository repository) {
            // InstanceFactory returns the same wrapped object on every get, so it fits the
            // Provider inputs the factory expects.
            repositoryProvider = InstanceFactory.create(repository);
            schedulerProvider  = InstanceFactory.create(scheduler);
            // The input providers must be assigned first, because the factory captures them here.
            provideGeofencesInteractorProvider = DoubleCheck.provider(GeofencesSdkModule_ProvideGeofencesInteractorFactory.create(module, repositoryProvider, schedulerProvider));
        }

        @Override
        public GeofencesInteractor getInteractor() {
            return provideGeofencesInteractorProvider.get();
        }
    }
}
