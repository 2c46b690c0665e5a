/*
 * Assembles the wear-engine objects with Dagger from an Application and a Scheduler supplied
 * through the builder. The component chains two cached providers. The repository is made from the
 * application and the scheduler, and the interactor is made from that repository and the same
 * scheduler. Both are wrapped in DoubleCheck, so one component yields at most one repository and
 * one interactor, created when getWearEngineInteractor is first called.
 */
package ru.bravania.sdk.wearengine;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineRepository;

public final class DaggerWearEngineSdkComponent {
  private DaggerWearEngineSdkComponent() {
  }

  public static WearEngineSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements WearEngineSdkComponent.Builder {
    private Application application;

    private Scheduler scheduler;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public WearEngineSdkComponent build() {
      // Fails with IllegalStateException if either setter was skipped, while a null argument is
      // already refused by the setters themselves.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new WearEngineSdkComponentImpl(new WearEngineSdkModule(), application, scheduler);
    }
  }

  private static final class WearEngineSdkComponentImpl implements WearEngineSdkComponent {
    private final WearEngineSdkComponentImpl wearEngineSdkComponentImpl = this;

    Provider<Application> applicationProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<WearEngineRepository> provideWearEngineRepositoryProvider;

    Provider<WearEngineInteractor> provideWearEngineInteractorProvider;

    WearEngineSdkComponentImpl(WearEngineSdkModule wearEngineSdkModuleParam,
        Application applicationParam, Scheduler schedulerParam) {

      initialize(wearEngineSdkModuleParam, applicationParam, schedulerParam);

    }

    private void initialize(final WearEngineSdkModule wearEngineSdkModuleParam,
        final Application applicationParam, final Scheduler schedulerParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // This must be assigned before the interactor provider below, which captures this field's
      // current value. In the reverse order, the interactor factory would receive null.
      this.provideWearEngineRepositoryProvider = DoubleCheck.provider(WearEngineSdkModule_ProvideWearEngineRepositoryFactory.create(wearEngineSdkModuleParam, applicationProvider, schedulerProvider));
      // Shares the scheduler provider with the repository, so both objects get the same Scheduler
      // instance.
      this.provideWearEngineInteractorProvider = DoubleCheck.provider(WearEngineSdkModule_ProvideWearEngineInteractorFactory.create(wearEngineSdkModuleParam, provideWearEngineRepositoryProvider, schedulerProvider));

    }

    @Override
    public WearEngineInteractor getWearEngineInteractor() {
      // The first call builds the repository and then the interactor, and later calls return the
      // cached interactor.
      return provideWearEngineInteractorProvider.get();
    }

  }
}
