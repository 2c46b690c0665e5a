/*
 * Supplies a TrunkLinkNotificationManager by passing the Application to
 * AppModule.provideTrunkLinkNotificationManager. The factory holds only the module and the
 * Application provider, and every get() goes through the static method, so the null check always
 * applies.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.sharing.trunk.TrunkLinkNotificationManager;

public final class AppModule_ProvideTrunkLinkNotificationManagerFactory implements Factory<TrunkLinkNotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideTrunkLinkNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrunkLinkNotificationManager get() {
    // The Application is taken from its provider at call time and nothing is stored, so two get()
    // calls make two module calls.
    return provideTrunkLinkNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideTrunkLinkNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideTrunkLinkNotificationManagerFactory(module, applicationProvider);
  }

  public static TrunkLinkNotificationManager provideTrunkLinkNotificationManager(AppModule instance,
      Application application) {
    // A null return throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrunkLinkNotificationManager(application));
  }
}
