package ru.bravania.app.wear;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppConfig;

public final class WearModule_ProvideWearConnectionManagerFactory implements Factory<WearConnectionManager> {
  private final WearModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppConfig> appConfigProvider;

  private WearModule_ProvideWearConnectionManagerFactory(WearModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WearConnectionManager get() {
    return provideWearConnectionManager(module, applicationProvider.get(), appConfigProvider.get());
  }

  public static WearModule_ProvideWearConnectionManagerFactory create(WearModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    return new WearModule_ProvideWearConnectionManagerFactory(module, applicationProvider, appConfigProvider);
  }

  public static WearConnectionManager provideWearConnectionManager(WearModule instance,
      Application application,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideWearConnectionManager(application, appConfig));
  }
}
