/*
 * Assembles the alarm widget component. The Builder gathers a repository and a scheduler, and
 * build() passes them with a new AlarmWidgetSdkModule to the implementation. initialize wires the
 * repository as a fixed provider, caches the V3 and V6 context providers, and feeds all three into
 * a cached interactor provider. As a result, getAlarmWidgetInteractor returns one shared
 * interactor per component.
 */
package ru.bravania.sdk.alarmwidget;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.alarmwidget.domain.AlarmV3Context;
import ru.bravania.sdk.alarmwidget.domain.AlarmV6Context;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAlarmWidgetSdkComponent {
  private DaggerAlarmWidgetSdkComponent() {
  }

  public static AlarmWidgetSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AlarmWidgetSdkComponent.Builder {
    private AlarmWidgetRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(AlarmWidgetRepository repository) {
      // A null argument is refused here with NullPointerException, before build is reached.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public AlarmWidgetSdkComponent build() {
      // Both setters must run before build. A missing value ends in IllegalStateException naming
      // its type.
      Preconditions.checkBuilderRequirement(repository, AlarmWidgetRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new AlarmWidgetSdkComponentImpl(new AlarmWidgetSdkModule(), repository, scheduler);
    }
  }

  private static final class AlarmWidgetSdkComponentImpl implements AlarmWidgetSdkComponent {
    private final AlarmWidgetSdkComponentImpl alarmWidgetSdkComponentImpl = this;

    Provider<AlarmWidgetRepository> repositoryProvider;

    Provider<AlarmV3Context> provideAlarmV3ContextProvider;

    Provider<AlarmV6Context> provideAlarmV6ContextProvider;

    Provider<AlarmWidgetInteractor> provideAlarmWidgetInteractorProvider;

    AlarmWidgetSdkComponentImpl(AlarmWidgetSdkModule alarmWidgetSdkModuleParam,
        AlarmWidgetRepository repositoryParam, Scheduler schedulerParam) {

      initialize(alarmWidgetSdkModuleParam, repositoryParam, schedulerParam);

    }

    private void initialize(final AlarmWidgetSdkModule alarmWidgetSdkModuleParam,
        final AlarmWidgetRepository repositoryParam, final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      // Each context is cached by DoubleCheck, so the module's provide method runs at most once
      // per component. Both contexts then feed the interactor below.
      this.provideAlarmV3ContextProvider = DoubleCheck.provider(AlarmWidgetSdkModule_ProvideAlarmV3ContextFactory.create(alarmWidgetSdkModuleParam));
      this.provideAlarmV6ContextProvider = DoubleCheck.provider(AlarmWidgetSdkModule_ProvideAlarmV6ContextFactory.create(alarmWidgetSdkModuleParam));
      // The three providers used here must already be assigned above, because the factory only
      // stores their references. DoubleCheck makes the interactor on the first get and hands back
      // that same object afterwards.
      this.provideAlarmWidgetInteractorProvider = DoubleCheck.provider(AlarmWidgetSdkModule_ProvideAlarmWidgetInteractorFactory.create(alarmWidgetSdkModuleParam, repositoryProvider, provideAlarmV3ContextProvider, provideAlarmV6ContextProvider));
    }

    @Override
    public AlarmWidgetInteractor getAlarmWidgetInteractor() {
      return provideAlarmWidgetInteractorProvider.get();
    }
  }
}
