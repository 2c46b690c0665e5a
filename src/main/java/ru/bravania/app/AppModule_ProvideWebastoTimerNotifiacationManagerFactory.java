package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.cmd.WebastoTimerNotificationManager;

public final class AppModule_ProvideWebastoTimerNotifiacationManagerFactory implements Factory<WebastoTimerNotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideWebastoTimerNotifiacationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebastoTimerNotificationManager get() {
    return provideWebastoTimerNotifiacationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWebastoTimerNotifiacationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWebastoTimerNotifiacationManagerFactory(module, applicationProvider);
  }

  public static WebastoTimerNotificationManager provideWebastoTimerNotifiacationManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebastoTimerNotifiacationManager(application));
  }
}
