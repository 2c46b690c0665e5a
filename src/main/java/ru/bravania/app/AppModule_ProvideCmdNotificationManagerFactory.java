/*
 * Builds the CmdNotificationManager binding from the Application alone: get() resolves the
 * provider and calls provideCmdNotificationManager, which delegates to the AppModule method.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.cmd.CmdNotificationManager;

public final class AppModule_ProvideCmdNotificationManagerFactory implements Factory<CmdNotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideCmdNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CmdNotificationManager get() {
    return provideCmdNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideCmdNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    // Creating the factory asks nothing of the provider; the Application is first read in get().
    return new AppModule_ProvideCmdNotificationManagerFactory(module, applicationProvider);
  }

  public static CmdNotificationManager provideCmdNotificationManager(AppModule instance,
      Application application) {
    // A null from the module method is not passed on; checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdNotificationManager(application));
  }
}
