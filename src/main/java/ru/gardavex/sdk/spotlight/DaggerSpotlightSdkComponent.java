/*
 * Wires the spotlight SDK for Dagger. The Builder takes a SpotlightRepository and a Scheduler, and
 * build() verifies both and creates the component with a new SpotlightSdkModule. The component
 * serves a SpotlightInteractor built from the repository, a SpotlightRouter from the module, and
 * the scheduler. Both router and interactor are created lazily on first need and then kept for the
 * life of that component instance.
 */
package ru.gardavex.sdk.spotlight;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.gardavex.sdk.spotlight.domain.SpotlightRepository;
import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSpotlightSdkComponent {
  private DaggerSpotlightSdkComponent() {
  }

  public static SpotlightSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SpotlightSdkComponent.Builder {
    private SpotlightRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(SpotlightRepository repository) {
      // Rejects null immediately with NullPointerException.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public SpotlightSdkComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was skipped.
      Preconditions.checkBuilderRequirement(repository, SpotlightRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new SpotlightSdkComponentImpl(new SpotlightSdkModule(), repository, scheduler);
    }
  }

  private static final class SpotlightSdkComponentImpl implements SpotlightSdkComponent {
    private final SpotlightSdkComponentImpl spotlightSdkComponentImpl = this;

    Provider<SpotlightRepository> repositoryProvider;

    Provider<SpotlightRouter> provideSpotlightDeviceRouterProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<SpotlightInteractor> provideSpotlightInteractorProvider;

    SpotlightSdkComponentImpl(SpotlightSdkModule spotlightSdkModuleParam,
        SpotlightRepository repositoryParam, Scheduler schedulerParam) {

      initialize(spotlightSdkModuleParam, repositoryParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SpotlightSdkModule spotlightSdkModuleParam,
        final SpotlightRepository repositoryParam, final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      // The router provider must exist before the interactor provider below, which receives it as
      // a dependency; DoubleCheck keeps one router per component.
      this.provideSpotlightDeviceRouterProvider = DoubleCheck.provider(SpotlightSdkModule_ProvideSpotlightDeviceRouterFactory.create(spotlightSdkModuleParam));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Also memoized, so every getSpotlightInteractor() call on one component returns the same
      // interactor, and the router is built only when the interactor first is.
      this.provideSpotlightInteractorProvider = DoubleCheck.provider(SpotlightSdkModule_ProvideSpotlightInteractorFactory.create(spotlightSdkModuleParam, repositoryProvider, provideSpotlightDeviceRouterProvider, schedulerProvider));
    }

    @Override
    public SpotlightInteractor getSpotlightInteractor() {
      return provideSpotlightInteractorProvider.get();
    }
  }
}
