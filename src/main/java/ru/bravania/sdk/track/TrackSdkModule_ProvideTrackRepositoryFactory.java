/*
 * Creates a TrackRepository from a SlnetClient, a TrackDAO and a Scheduler by calling
 * TrackSdkModule.provideTrackRepository. get() reads all three providers on each call and keeps no
 * result of its own. In the track component this factory sits behind DoubleCheck, and its output
 * feeds the interactor factory.
 */
package ru.bravania.sdk.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.track.data.TrackDAO;
import ru.bravania.sdk.track.domain.TrackRepository;

public final class TrackSdkModule_ProvideTrackRepositoryFactory implements Factory<TrackRepository> {
  private final TrackSdkModule module;

  private final Provider<SlnetClient> slnetClientProvider;

  /**
   * This field receives the same provider that the track component stores as daoProvider.
   */
  private final Provider<TrackDAO> trackDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  private TrackSdkModule_ProvideTrackRepositoryFactory(TrackSdkModule module,
      Provider<SlnetClient> slnetClientProvider, Provider<TrackDAO> trackDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.slnetClientProvider = slnetClientProvider;
    this.trackDaoProvider = trackDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TrackRepository get() {
    // The three providers are read in the order client, DAO, scheduler. In the track component
    // they are fixed-instance providers, so every call receives the same three objects.
    return provideTrackRepository(module, slnetClientProvider.get(), trackDaoProvider.get(), schedulerProvider.get());
  }

  public static TrackSdkModule_ProvideTrackRepositoryFactory create(TrackSdkModule module,
      Provider<SlnetClient> slnetClientProvider, Provider<TrackDAO> trackDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new TrackSdkModule_ProvideTrackRepositoryFactory(module, slnetClientProvider, trackDaoProvider, schedulerProvider);
  }

  /**
   * Passes the arguments through in the same order to the module method. A null result throws
   * NullPointerException.
   */
  public static TrackRepository provideTrackRepository(TrackSdkModule instance,
      SlnetClient slnetClient, TrackDAO trackDao, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackRepository(slnetClient, trackDao, scheduler));
  }
}
