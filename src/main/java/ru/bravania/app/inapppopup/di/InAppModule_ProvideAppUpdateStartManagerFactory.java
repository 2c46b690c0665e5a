/*
 * Supplies an AppUpdateStartManager by resolving an AppUpdateManagerProvider and passing it to the
 * module's provideAppUpdateStartManager, rejecting a null result.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.appupdate.AppUpdateManagerProvider;
import ru.bravania.appupdate.startmanager.AppUpdateStartManager;

public final class InAppModule_ProvideAppUpdateStartManagerFactory implements Factory<AppUpdateStartManager> {
  private final InAppModule module;

  /**
   * Holds a Provider of the AppUpdateManagerProvider, which is resolved only inside get().
   */
  private final Provider<AppUpdateManagerProvider> providerProvider;

  private InAppModule_ProvideAppUpdateStartManagerFactory(InAppModule module,
      Provider<AppUpdateManagerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppUpdateStartManager get() {
    // The AppUpdateManagerProvider is fetched afresh on each call before the module method runs.
    return provideAppUpdateStartManager(module, providerProvider.get());
  }

  public static InAppModule_ProvideAppUpdateStartManagerFactory create(InAppModule module,
      Provider<AppUpdateManagerProvider> providerProvider) {
    return new InAppModule_ProvideAppUpdateStartManagerFactory(module, providerProvider);
  }

  /**
   * Static route for a caller that already has the provider object; a null from the module becomes
   * a NullPointerException.
   */
  public static AppUpdateStartManager provideAppUpdateStartManager(InAppModule instance,
      AppUpdateManagerProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateStartManager(provider));
  }
}
