/*
 * Dagger factory that produces a TrackInteractor by resolving the client, DAO and scheduler
 * providers and passing them to the module's provides method. It holds no state beyond the module
 * and providers given to create(), and it does no caching itself; the component wraps it in
 * DoubleCheck for that.
 */
package ru.bravania.sdk.tracksupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.tracksupport.data.TrackDAO;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class TrackSupportSdkModule_ProvideTrackInteractorFactory implements Factory<TrackInteractor> {
  private final TrackSupportSdkModule module;

  private final Provider<SlnetClient> slnetClientProvider;

  private final Provider<TrackDAO> trackDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  private TrackSupportSdkModule_ProvideTrackInteractorFactory(TrackSupportSdkModule module,
      Provider<SlnetClient> slnetClientProvider, Provider<TrackDAO> trackDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.slnetClientProvider = slnetClientProvider;
    this.trackDaoProvider = trackDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call reads all three providers and builds a new interactor through the module.
   */
  @Override
  public TrackInteractor get() {
    return provideTrackInteractor(module, slnetClientProvider.get(), trackDaoProvider.get(), schedulerProvider.get());
  }

  /**
   * This is the only way to get an instance, because the constructor is private; the arguments are
   * stored without null checks.
   */
  public static TrackSupportSdkModule_ProvideTrackInteractorFactory create(TrackSupportSdkModule module,
      Provider<SlnetClient> slnetClientProvider, Provider<TrackDAO> trackDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new TrackSupportSdkModule_ProvideTrackInteractorFactory(module, slnetClientProvider, trackDaoProvider, schedulerProvider);
  }

  /** Calls {@link TrackSupportSdkModule#provideTrackInteractor(SlnetClient, TrackDAO, Scheduler)} and rejects a null result. */
  public static TrackInteractor provideTrackInteractor(TrackSupportSdkModule instance,
      SlnetClient slnetClient, TrackDAO dao, Scheduler scheduler) {
    // A null from the module surfaces here as a NullPointerException rather than later at the call
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackInteractor(slnetClient, dao, scheduler));
  }
}
