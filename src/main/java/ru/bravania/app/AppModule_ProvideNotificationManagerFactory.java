/*
 * Supplies a NotificationManager built by AppModule from the Application; get() resolves the
 * Application and delegates to provideNotificationManager, which runs the module method and the
 * null check.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.pushnotification.NotificationManager;

/**
 * The NotificationManager here is the imported ru.bravania.app.pushnotification type, not the
 * Android system service of the same simple name.
 */
public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager provideNotificationManager(AppModule instance,
      Application application) {
    // Throws rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(application));
  }
}
