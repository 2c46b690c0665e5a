/*
 * Supplies an ApplicationUpdateManager by resolving an AppUpdateManagerProvider and passing it to
 * the module's provideApplicationUpdateManager. The same input type feeds the start-manager
 * factory, and the ApplicationUpdateManager it yields is one of the inputs taken by the app-update
 * availability and ready-to-install factories in this package.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.appupdate.AppUpdateManagerProvider;
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;

public final class InAppModule_ProvideApplicationUpdateManagerFactory implements Factory<ApplicationUpdateManager> {
  private final InAppModule module;

  private final Provider<AppUpdateManagerProvider> providerProvider;

  private InAppModule_ProvideApplicationUpdateManagerFactory(InAppModule module,
      Provider<AppUpdateManagerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ApplicationUpdateManager get() {
    // Resolves the provider object on every call; no manager is kept between calls.
    return provideApplicationUpdateManager(module, providerProvider.get());
  }

  public static InAppModule_ProvideApplicationUpdateManagerFactory create(InAppModule module,
      Provider<AppUpdateManagerProvider> providerProvider) {
    return new InAppModule_ProvideApplicationUpdateManagerFactory(module, providerProvider);
  }

  /**
   * Static route for a caller that already holds the provider object; a null from the module
   * throws a NullPointerException.
   */
  public static ApplicationUpdateManager provideApplicationUpdateManager(InAppModule instance,
      AppUpdateManagerProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationUpdateManager(provider));
  }
}
