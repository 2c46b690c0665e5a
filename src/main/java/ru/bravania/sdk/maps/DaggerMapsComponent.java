/*
 * Assembles a MapsComponent from a MapsRepository and a Scheduler given to its builder. Both
 * setters reject null, and build refuses to go on until both are set, then creates a new
 * MapsModule. The implementation wraps the repository as a constant provider and feeds it, with
 * the module, to the interactor factory. That factory is cached, so getMapsInteractor returns one
 * MapsInteractor per component.
 */
package ru.bravania.sdk.maps;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.maps.domain.MapsInteractor;
import ru.bravania.sdk.maps.domain.MapsRepository;

@SuppressWarnings("unused")
public final class DaggerMapsComponent {
  private DaggerMapsComponent() {
  }

  public static MapsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MapsComponent.Builder {
    private MapsRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(MapsRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public MapsComponent build() {
      // The checks run in this order, so when both values are missing the IllegalStateException
      // names MapsRepository.
      Preconditions.checkBuilderRequirement(repository, MapsRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new MapsComponentImpl(new MapsModule(), repository, scheduler);
    }
  }

  private static final class MapsComponentImpl implements MapsComponent {
    private final MapsComponentImpl mapsComponentImpl = this;

    Provider<MapsRepository> repositoryProvider;

    Provider<MapsInteractor> provideMapsInteractorProvider;

    MapsComponentImpl(MapsModule mapsModule, MapsRepository repository,
        Scheduler scheduler) {

      initialize(mapsModule, repository, scheduler);

    }

    private void initialize(final MapsModule mapsModule, MapsRepository repository,
        Scheduler scheduler) {
      this.repositoryProvider = InstanceFactory.create(repository);

      // DoubleCheck runs the factory once, on the first getMapsInteractor call, and returns that
      // cached result afterwards.
      this.provideMapsInteractorProvider =
        DoubleCheck.provider(MapsModule_ProvideMapsInteractorFactory.create(mapsModule, repositoryProvider));
    }

    @Override
    public MapsInteractor getMapsInteractor() {
      return provideMapsInteractorProvider.get();
    }
  }
}
