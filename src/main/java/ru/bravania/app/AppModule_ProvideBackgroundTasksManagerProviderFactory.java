/*
 * Builds the BackgroundTasksManagerProvider binding from six dependencies held as providers.
 * create stores the module and providers; get() resolves them all and calls the static
 * provideBackgroundTasksManagerProvider, which hands them to the module's method and rejects a
 * null result. Nothing is cached, so every get() resolves the providers again.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlin.Lazy;

import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBackgroundTasksManagerProviderFactory implements Factory<BackgroundTasksManagerProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  // The module receives the kotlin.Lazy wrapper itself; reading the interactor out of it is left
  // to the module's code.
  private final Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  // Carries a plain Scheduler; which scheduler arrives here is fixed by the provider passed to
  // create, since the type alone doesn't tell an I/O scheduler from any other.
  private final Provider<Scheduler> ioSchedulerProvider;

  private AppModule_ProvideBackgroundTasksManagerProviderFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.wearEngineInteractorProvider = wearEngineInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public BackgroundTasksManagerProvider get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order and,
    // if one throws, the later ones and the module method are never reached.
    return provideBackgroundTasksManagerProvider(module, applicationProvider.get(), appConfigProvider.get(), appSettingsInteractorProvider.get(), wearEngineInteractorProvider.get(), featureConfigInteractorProvider.get(), ioSchedulerProvider.get());
  }

  // Only stores the providers; none of them is asked for a value until get() runs.
  public static AppModule_ProvideBackgroundTasksManagerProviderFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new AppModule_ProvideBackgroundTasksManagerProviderFactory(module, applicationProvider, appConfigProvider, appSettingsInteractorProvider, wearEngineInteractorProvider, featureConfigInteractorProvider, ioSchedulerProvider);
  }

  // Takes already resolved values, so it can be called without a factory instance.
  public static BackgroundTasksManagerProvider provideBackgroundTasksManagerProvider(AppModule instance,
      Application application,
      AppConfig appConfig,
      AppSettingsInteractor appSettingsInteractor,
      Lazy<WearEngineInteractor> wearEngineInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      Scheduler ioScheduler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundTasksManagerProvider(application, appConfig, appSettingsInteractor, wearEngineInteractor, featureConfigInteractor, ioScheduler));
  }
}
