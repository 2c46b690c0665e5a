/*
 * Creates a TrackInteractor by passing a TrackRepository and a Scheduler to
 * TrackSdkModule.provideTrackInteractor. The repository comes from a provider that the track
 * component backs with the memoized repository factory. This factory does not cache its own
 * result; caching comes from the DoubleCheck wrapper in the component.
 */
package ru.bravania.sdk.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.track.domain.TrackInteractor;
import ru.bravania.sdk.track.domain.TrackRepository;

public final class TrackSdkModule_ProvideTrackInteractorFactory implements Factory<TrackInteractor> {
  private final TrackSdkModule module;

  private final Provider<TrackRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private TrackSdkModule_ProvideTrackInteractorFactory(TrackSdkModule module,
      Provider<TrackRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TrackInteractor get() {
    // Reading repositoryProvider here may trigger the repository's creation on first use. Later
    // reads return the cached repository through its DoubleCheck.
    return provideTrackInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static TrackSdkModule_ProvideTrackInteractorFactory create(TrackSdkModule module,
      Provider<TrackRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new TrackSdkModule_ProvideTrackInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static TrackInteractor provideTrackInteractor(TrackSdkModule instance,
      TrackRepository repository, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackInteractor(repository, scheduler));
  }
}
