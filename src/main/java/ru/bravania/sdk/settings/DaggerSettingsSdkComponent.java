/*
 * Builds a dependency graph that supplies one shared SettingsInteractor per component instance.
 * builder() returns a Builder that takes a SettingsRepository and a Scheduler. build() verifies
 * both and creates the component with a new SettingsSdkModule. The component wraps the inputs in
 * instance providers and passes them to the settings interactor factory. DoubleCheck wraps that
 * factory, so getSettingsInteractor returns the same object each time.
 */
package ru.bravania.sdk.settings;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.settings.domain.SettingsRepository;

public final class DaggerSettingsSdkComponent {
  private DaggerSettingsSdkComponent() {}

  public static SettingsSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class SettingsSdkComponentImpl implements SettingsSdkComponent {
    private final SettingsSdkComponentImpl settingsSdkComponentImpl = this;

    Provider<SettingsRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<SettingsInteractor> provideSettingsInteractorProvider;

    SettingsSdkComponentImpl(
        SettingsSdkModule settingsSdkModuleParam,
        SettingsRepository repositoryParam,
        Scheduler schedulerParam) {

      // The constructor completes all wiring, so the component needs no further setup after
      // build().
      initialize(settingsSdkModuleParam, repositoryParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsSdkModule settingsSdkModuleParam,
        final SettingsRepository repositoryParam,
        final Scheduler schedulerParam) {

      this.repositoryProvider = InstanceFactory.create(repositoryParam);

      this.schedulerProvider = InstanceFactory.create(schedulerParam);

      // DoubleCheck runs the module's provideSettingsInteractor on the first get() only and
      // returns the cached result on every later call, from any thread.
      this.provideSettingsInteractorProvider =
          DoubleCheck.provider(
              SettingsSdkModule_ProvideSettingsInteractorFactory.create(
                  settingsSdkModuleParam,
                  repositoryProvider,
                  schedulerProvider));

    }

    @Override
    public SettingsInteractor getSettingsInteractor() {
      return provideSettingsInteractorProvider.get();
    }

  }

  private static final class Builder implements SettingsSdkComponent.Builder {
    private SettingsRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(SettingsRepository repository) {
      // A null argument throws a NullPointerException right away; setting the repository again
      // replaces the earlier one.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public SettingsSdkComponent build() {
      // Missing values raise an IllegalStateException naming the type, with the repository checked
      // before the scheduler.
      Preconditions.checkBuilderRequirement(repository, SettingsRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A new module per build keeps interactors from being shared between separately built
      // components.
      return new SettingsSdkComponentImpl(new SettingsSdkModule(), repository, scheduler);
    }
  }
}
