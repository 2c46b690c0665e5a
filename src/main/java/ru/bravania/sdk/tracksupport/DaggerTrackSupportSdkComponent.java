/*
 * Builds the track support component: the builder collects a network client, a track DAO and a
 * scheduler, and build() hands them to a component that wires them into one cached
 * TrackInteractor. Each setter rejects null at once, and build() fails if any of the three was
 * never set, so all three setters must run before build().
 */
package ru.bravania.sdk.tracksupport;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.tracksupport.data.TrackDAO;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class DaggerTrackSupportSdkComponent {
  private DaggerTrackSupportSdkComponent() {  }

  /**
   * Returns a fresh builder on each call, so every built component holds its own interactor.
   */
  public static TrackSupportSdkComponent.Builder builder() {
     return new Builder();
  }

  private static final class Builder implements TrackSupportSdkComponent.Builder {
    private SlnetClient slnetClient;

    private TrackDAO dao;

    private Scheduler scheduler;

    @Override
    public Builder slnetClient(SlnetClient slnetClient) {
      this.slnetClient = Preconditions.checkNotNull(slnetClient);
      return this;
    }

    @Override
    public Builder dao(TrackDAO dao) {
      this.dao = Preconditions.checkNotNull(dao);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public TrackSupportSdkComponent build() {
      // The checks run in this order, so the first missing dependency is the one reported.
      Preconditions.checkBuilderRequirement(slnetClient, SlnetClient.class);
      Preconditions.checkBuilderRequirement(dao, TrackDAO.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new TrackSupportSdkComponentImpl(
          new TrackSupportSdkModule(),
          slnetClient,
          dao,
          scheduler);
    }
  }

  private static final class TrackSupportSdkComponentImpl implements TrackSupportSdkComponent {
    private final TrackSupportSdkComponentImpl trackSupportSdkComponentImpl = this;

    Provider<SlnetClient> slnetClientProvider;

    Provider<TrackDAO> daoProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<TrackInteractor> provideTrackInteractorProvider;

    TrackSupportSdkComponentImpl(
        TrackSupportSdkModule moduleParam,
        SlnetClient slnetClientParam,
        TrackDAO daoParam,
        Scheduler schedulerParam) {

      initialize(moduleParam, slnetClientParam, daoParam, schedulerParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackSupportSdkModule moduleParam, final SlnetClient slnetClientParam,
        final TrackDAO daoParam, final Scheduler schedulerParam) {
      // Each bound instance is wrapped as a provider that returns the same object that was passed
      // to the builder.
      this.slnetClientProvider = InstanceFactory.create(slnetClientParam);
      this.daoProvider = InstanceFactory.create(daoParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck memoises the factory, so the module method runs once per component, on the
      // first getTrackInteractor() call, and later calls return that same instance.
      this.provideTrackInteractorProvider = DoubleCheck.provider(TrackSupportSdkModule_ProvideTrackInteractorFactory.create(moduleParam, slnetClientProvider, daoProvider, schedulerProvider));
    }

    @Override
    public TrackInteractor getTrackInteractor() {
      return provideTrackInteractorProvider.get();
    }
  }
}
