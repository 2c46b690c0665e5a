/*
 * Supplies a WebastoTimerNotificationManager from the Application through
 * AppModule.provideWebastoTimerNotificationManager; get() resolves the Application and calls the
 * static method, which makes the module call and the null check.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.cmd.WebastoTimerNotificationManager;

public final class AppModule_ProvideWebastoTimerNotificationManagerFactory implements Factory<WebastoTimerNotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideWebastoTimerNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebastoTimerNotificationManager get() {
    // The Application is fetched on every call and nothing is cached here, so each get() reaches
    // the module once.
    return provideWebastoTimerNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWebastoTimerNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWebastoTimerNotificationManagerFactory(module, applicationProvider);
  }

  public static WebastoTimerNotificationManager provideWebastoTimerNotificationManager(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws instead of letting a null manager be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWebastoTimerNotificationManager(application));
  }
}
