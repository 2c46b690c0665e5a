/*
 * Adapts GeofencesSdkModule.provideGeofencesInteractor to a Dagger Factory. On each call, get
 * reads the repository and scheduler from their providers and calls the module method again.
 * Caching is left to the caller, as DaggerGeofencesSdkComponent does with DoubleCheck.
 */
package ru.gardavex.sdk.geofences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.gardavex.sdk.geofences.domain.GeofencesRepository;

public final class GeofencesSdkModule_ProvideGeofencesInteractorFactory implements Factory<GeofencesInteractor> {
    private final GeofencesSdkModule module;
    private final Provider<GeofencesRepository> repositoryProvider;
    private final Provider<Scheduler> schedulerProvider;

    private GeofencesSdkModule_ProvideGeofencesInteractorFactory(GeofencesSdkModule module, Provider<GeofencesRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GeofencesInteractor get() {
        // Nothing is cached here, so each get may return a new interactor.
        return provideGeofencesInteractor(module, repositoryProvider.get(), schedulerProvider.get());
    }

    public static GeofencesSdkModule_ProvideGeofencesInteractorFactory create(GeofencesSdkModule module, Provider<GeofencesRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
        return new GeofencesSdkModule_ProvideGeofencesInteractorFactory(module, repositoryProvider, schedulerProvider);
    }

    /**
     * Static, so the module method can be called without a factory instance.
     * checkNotNullFromProvides throws if the module returns null.
     */
    public static GeofencesInteractor provideGeofencesInteractor(GeofencesSdkModule module, GeofencesRepository repository, Scheduler scheduler) {
        return Preconditions.checkNotNullFromProvides(module.provideGeofencesInteractor(repository, scheduler));
    }
}
