/*
 * Builds the EngineTimerNotificationManager binding: get() resolves the Application and hands it,
 * with the stored AppModule, to the static provideEngineTimerNotificationManager, which calls the
 * module's method.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.cmd.EngineTimerNotificationManager;

public final class AppModule_ProvideEngineTimerNotificationManagerFactory implements Factory<EngineTimerNotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideEngineTimerNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EngineTimerNotificationManager get() {
    return provideEngineTimerNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideEngineTimerNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    // Storing the provider here does not resolve it; the Application is first needed when get() is
    // called.
    return new AppModule_ProvideEngineTimerNotificationManagerFactory(module, applicationProvider);
  }

  public static EngineTimerNotificationManager provideEngineTimerNotificationManager(AppModule instance,
      Application application) {
    // A null from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEngineTimerNotificationManager(application));
  }
}
