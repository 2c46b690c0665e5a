/*
 * Supplies a TrunkManager built by AppModule from the Application: create wires the provider,
 * get() resolves it, and provideTrunkManager makes the module call and the null check.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.sharing.trunk.TrunkManager;

public final class AppModule_ProvideTrunkManagerFactory implements Factory<TrunkManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideTrunkManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrunkManager get() {
    // No caching here: each get() fetches the Application and calls the module again.
    return provideTrunkManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideTrunkManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideTrunkManagerFactory(module, applicationProvider);
  }

  public static TrunkManager provideTrunkManager(AppModule instance,
      Application application) {
    // Throws if the module returns null, rather than passing the null along.
    return Preconditions.checkNotNullFromProvides(instance.provideTrunkManager(application));
  }
}
