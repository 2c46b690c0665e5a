/*
 * Assembles the settings component. Callers get a builder, pass in the remote config manager, both
 * repositories, the default map visibility flag and a scheduler, then call build(), which rejects
 * any missing input and creates the component. The component wraps each input in a constant
 * provider and feeds those providers to the interactor factory. It memoizes that factory, so
 * getAppSettingsInteractor hands back one shared interactor per component.
 */
package ru.bravania.sdk.appsettings;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.appsettings.domain.AppSettingsRepository;
import ru.bravania.sdk.appsettings.domain.RemoteConfigManager;
import ru.bravania.sdk.appsettings.domain.UserSettingsRepository;

public final class DaggerAppSettingsSdkComponent {
  private DaggerAppSettingsSdkComponent() {
  }

  public static AppSettingsSdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with NullPointerException through checkNotNull and returns
   * this for chaining. A repeated call keeps the last value, and build() checks only whether each
   * field is set.
   */
  private static final class Builder implements AppSettingsSdkComponent.Builder {
    private RemoteConfigManager remoteConfigManager;

    private AppSettingsRepository appSettingsRepository;

    private UserSettingsRepository userSettingsRepository;

    /**
     * Stored boxed so that null means the setter was never called, which lets build() tell an
     * unset flag from an explicit false.
     */
    private Boolean defaultMapVisibility;

    private Scheduler scheduler;

    @Override
    public Builder remoteConfigManager(RemoteConfigManager remoteConfigManager) {
      this.remoteConfigManager = Preconditions.checkNotNull(remoteConfigManager);
      return this;
    }

    @Override
    public Builder appSettingsRepository(AppSettingsRepository appSettingsRepository) {
      this.appSettingsRepository = Preconditions.checkNotNull(appSettingsRepository);
      return this;
    }

    @Override
    public Builder userSettingsRepository(UserSettingsRepository userSettingsRepository) {
      this.userSettingsRepository = Preconditions.checkNotNull(userSettingsRepository);
      return this;
    }

    @Override
    public Builder defaultMapVisibility(boolean defaultMapVisibility) {
      // The argument is autoboxed here, so either true or false leaves the field non-null and
      // satisfies the check in build().
      this.defaultMapVisibility = Preconditions.checkNotNull(defaultMapVisibility);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public AppSettingsSdkComponent build() {
      // Each checkBuilderRequirement throws IllegalStateException naming the type when its field
      // is still null. They run in this order, so the first missing input listed is the one
      // reported.
      Preconditions.checkBuilderRequirement(remoteConfigManager, RemoteConfigManager.class);
      Preconditions.checkBuilderRequirement(appSettingsRepository, AppSettingsRepository.class);
      Preconditions.checkBuilderRequirement(userSettingsRepository, UserSettingsRepository.class);
      Preconditions.checkBuilderRequirement(defaultMapVisibility, Boolean.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A fresh module is created on every build(), so separate components never share a module
      // instance or a cached interactor provider.
      return new AppSettingsSdkComponentImpl(new AppSettingsSdkModule(), remoteConfigManager, appSettingsRepository, userSettingsRepository, defaultMapVisibility, scheduler);
    }
  }

  private static final class AppSettingsSdkComponentImpl implements AppSettingsSdkComponent {
    private final AppSettingsSdkComponentImpl appSettingsSdkComponentImpl = this;

    Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    Provider<RemoteConfigManager> remoteConfigManagerProvider;

    Provider<Boolean> defaultMapVisibilityProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<AppSettingsInteractor> provideAppSettingsInteractorProvider;

    AppSettingsSdkComponentImpl(AppSettingsSdkModule appSettingsSdkModuleParam,
        RemoteConfigManager remoteConfigManagerParam,
        AppSettingsRepository appSettingsRepositoryParam,
        UserSettingsRepository userSettingsRepositoryParam, Boolean defaultMapVisibilityParam,
        Scheduler schedulerParam) {

      initialize(appSettingsSdkModuleParam, remoteConfigManagerParam, appSettingsRepositoryParam, userSettingsRepositoryParam, defaultMapVisibilityParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppSettingsSdkModule appSettingsSdkModuleParam,
        final RemoteConfigManager remoteConfigManagerParam,
        final AppSettingsRepository appSettingsRepositoryParam,
        final UserSettingsRepository userSettingsRepositoryParam,
        final Boolean defaultMapVisibilityParam, final Scheduler schedulerParam) {
      // InstanceFactory providers return the stored object on every get(). For example,
      // defaultMapVisibility(false) stores Boolean.FALSE, which the factory later unboxes to false
      // for the module.
      this.appSettingsRepositoryProvider = InstanceFactory.create(appSettingsRepositoryParam);
      this.userSettingsRepositoryProvider = InstanceFactory.create(userSettingsRepositoryParam);
      this.remoteConfigManagerProvider = InstanceFactory.create(remoteConfigManagerParam);
      this.defaultMapVisibilityProvider = InstanceFactory.create(defaultMapVisibilityParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck.provider runs the factory only on the first get() and caches the interactor,
      // locking so that concurrent first calls still end with one instance.
      this.provideAppSettingsInteractorProvider = DoubleCheck.provider(AppSettingsSdkModule_ProvideAppSettingsInteractorFactory.create(appSettingsSdkModuleParam, appSettingsRepositoryProvider, userSettingsRepositoryProvider, remoteConfigManagerProvider, defaultMapVisibilityProvider, schedulerProvider));
    }

    @Override
    public AppSettingsInteractor getAppSettingsInteractor() {
      return provideAppSettingsInteractorProvider.get();
    }
  }
}
