/*
 * Builds a StoriesInteractor from a StoriesRepository and a Scheduler that the caller supplies.
 * The builder's setters reject null, and build() requires both values, creates a new
 * StoriesSdkModule and hands everything to the component. The component wraps each supplied object
 * in a fixed-instance provider and wraps the interactor factory in DoubleCheck. The first
 * getStoriesInteractor call therefore creates the interactor, and later calls return that same
 * object.
 */
package ru.bravania.sdk.stories;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.stories.domain.StoriesInteractor;
import ru.bravania.sdk.stories.domain.StoriesRepository;

public final class DaggerStoriesSdkComponent {
  private DaggerStoriesSdkComponent() {
  }

  public static StoriesSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StoriesSdkComponent.Builder {
    private Scheduler scheduler;

    private StoriesRepository repository;

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public Builder repository(StoriesRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public StoriesSdkComponent build() {
      // Each check throws IllegalStateException naming the missing type. The scheduler is checked
      // first, so if neither value was set the error names Scheduler.
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(repository, StoriesRepository.class);
      return new StoriesSdkComponentImpl(new StoriesSdkModule(), scheduler, repository);
    }
  }

  private static final class StoriesSdkComponentImpl implements StoriesSdkComponent {
    private final StoriesSdkComponentImpl storiesSdkComponentImpl = this;

    Provider<StoriesInteractor> provideStoriesInteractorProvider;

    Provider<StoriesRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    StoriesSdkComponentImpl(StoriesSdkModule storiesSdkModuleParam, Scheduler schedulerParam,
        StoriesRepository repositoryParam) {
      initialize(storiesSdkModuleParam, schedulerParam, repositoryParam);
    }

    private void initialize(final StoriesSdkModule storiesSdkModuleParam,
        final Scheduler schedulerParam, final StoriesRepository repositoryParam) {
      // Both instance providers must be assigned before the factory is created, because create
      // stores the field values it is given; in the other order the factory would hold null
      // providers.
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      this.provideStoriesInteractorProvider = DoubleCheck.provider(StoriesSdkModule_ProvideStoriesInteractorFactory.create(storiesSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public StoriesInteractor getStoriesInteractor() {
      // The first call runs the module method under DoubleCheck, and later calls return the cached
      // interactor.
      return provideStoriesInteractorProvider.get();
    }
  }
}
