/*
 * Builds the settings interactor: it holds one module and five providers, and on each get() it
 * pulls the current value from every provider and hands them to the module's
 * provideAppSettingsInteractor method. The constructor is private, so the component obtains an
 * instance through the static create method. Callers that already hold the dependencies can use
 * the static provideAppSettingsInteractor method and skip the providers. Nothing is cached here;
 * the component wraps this factory when it wants one shared interactor.
 */
package ru.bravania.sdk.appsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.appsettings.domain.AppSettingsRepository;
import ru.bravania.sdk.appsettings.domain.RemoteConfigManager;
import ru.bravania.sdk.appsettings.domain.UserSettingsRepository;

public final class AppSettingsSdkModule_ProvideAppSettingsInteractorFactory implements Factory<AppSettingsInteractor> {
  private final AppSettingsSdkModule module;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * A boxed Boolean that get() unboxes into the primitive boolean parameter, so a provider
   * yielding null would throw NullPointerException at that point.
   */
  private final Provider<Boolean> defaultMapVisibilityProvider;

  private final Provider<Scheduler> schedulerProvider;

  private AppSettingsSdkModule_ProvideAppSettingsInteractorFactory(AppSettingsSdkModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<Boolean> defaultMapVisibilityProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.defaultMapVisibilityProvider = defaultMapVisibilityProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // All five providers are resolved on every call, in the order the module method expects, and
    // the module method is invoked again each time.
    return provideAppSettingsInteractor(module, appSettingsRepositoryProvider.get(), userSettingsRepositoryProvider.get(), remoteConfigManagerProvider.get(), defaultMapVisibilityProvider.get(), schedulerProvider.get());
  }

  public static AppSettingsSdkModule_ProvideAppSettingsInteractorFactory create(AppSettingsSdkModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<Boolean> defaultMapVisibilityProvider, Provider<Scheduler> schedulerProvider) {
    return new AppSettingsSdkModule_ProvideAppSettingsInteractorFactory(module, appSettingsRepositoryProvider, userSettingsRepositoryProvider, remoteConfigManagerProvider, defaultMapVisibilityProvider, schedulerProvider);
  }

  public static AppSettingsInteractor provideAppSettingsInteractor(AppSettingsSdkModule instance,
      AppSettingsRepository appSettingsRepository,
      UserSettingsRepository userSettingsRepository, RemoteConfigManager remoteConfigManager,
      boolean defaultMapVisibility, Scheduler scheduler) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null interactor never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsInteractor(appSettingsRepository, userSettingsRepository, remoteConfigManager, defaultMapVisibility, scheduler));
  }
}
