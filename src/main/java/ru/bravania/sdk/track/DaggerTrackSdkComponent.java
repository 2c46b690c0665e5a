/*
 * Wires a TrackInteractor on top of a TrackRepository, which is itself built from a SlnetClient, a
 * TrackDAO and a Scheduler that the caller supplies. The builder collects the three inputs, and
 * build() requires all of them and creates a new TrackSdkModule. The component chains two
 * DoubleCheck providers so that the repository provider feeds the interactor provider. Both
 * factories receive the same scheduler provider, so the repository and the interactor share one
 * Scheduler, and each component holds at most one repository and one interactor.
 */
package ru.bravania.sdk.track;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.track.data.TrackDAO;
import ru.bravania.sdk.track.domain.TrackInteractor;
import ru.bravania.sdk.track.domain.TrackRepository;

public final class DaggerTrackSdkComponent {
  private DaggerTrackSdkComponent() {
  }

  public static TrackSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TrackSdkComponent.Builder {
    private SlnetClient slnetClient;

    private TrackDAO dao;

    private Scheduler scheduler;

    @Override
    public Builder slnetClient(SlnetClient slnetClient) {
      this.slnetClient = Preconditions.checkNotNull(slnetClient);
      return this;
    }

    /**
     * This setter returns nothing, unlike the others, so it is called as a separate statement
     * rather than inside a setter chain. Null throws NullPointerException.
     */
    @Override
    public void dao(TrackDAO dao) {
      this.dao = Preconditions.checkNotNull(dao);
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public TrackSdkComponent build() {
      // The checks run in the order client, DAO, scheduler, and the first missing value raises an
      // IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(slnetClient, SlnetClient.class);
      Preconditions.checkBuilderRequirement(dao, TrackDAO.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new TrackSdkComponentImpl(new TrackSdkModule(), slnetClient, dao, scheduler);
    }
  }

  private static final class TrackSdkComponentImpl implements TrackSdkComponent {
    private final TrackSdkComponentImpl trackSdkComponentImpl = this;

    Provider<TrackDAO> daoProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<TrackInteractor> provideTrackInteractorProvider;

    Provider<TrackRepository> provideTrackRepositoryProvider;

    Provider<SlnetClient> slnetClientProvider;

    TrackSdkComponentImpl(TrackSdkModule trackSdkModuleParam, SlnetClient slnetClientParam,
        TrackDAO daoParam, Scheduler schedulerParam) {
      initialize(trackSdkModuleParam, slnetClientParam, daoParam, schedulerParam);
    }

    private void initialize(final TrackSdkModule trackSdkModuleParam,
        final SlnetClient slnetClientParam, final TrackDAO daoParam,
        final Scheduler schedulerParam) {
      // The instance providers must be assigned first because both factory create calls below
      // capture these fields.
      this.slnetClientProvider = InstanceFactory.create(slnetClientParam);
      this.daoProvider = InstanceFactory.create(daoParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // The repository provider must be assigned before the interactor provider is built, since
      // the interactor factory captures it. Wrapping it in DoubleCheck means the interactor gets
      // one shared repository.
      this.provideTrackRepositoryProvider = DoubleCheck.provider(TrackSdkModule_ProvideTrackRepositoryFactory.create(trackSdkModuleParam, slnetClientProvider, daoProvider, schedulerProvider));
      this.provideTrackInteractorProvider = DoubleCheck.provider(TrackSdkModule_ProvideTrackInteractorFactory.create(trackSdkModuleParam, provideTrackRepositoryProvider, schedulerProvider));
    }

    @Override
    public TrackInteractor getInteractor() {
      // The first call builds the repository and then the interactor, and later calls return the
      // cached interactor.
      return provideTrackInteractorProvider.get();
    }
  }
}
