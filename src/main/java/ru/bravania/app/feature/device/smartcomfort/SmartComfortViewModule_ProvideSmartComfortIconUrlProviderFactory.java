/*
 * Supplies a SmartComfortIconUrlProvider for injection by delegating to a SmartComfortViewModule
 * instance. On each get() call it passes the module the Application resolved from a provider.
 */
package ru.bravania.app.feature.device.smartcomfort;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider;

public final class SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory implements Factory<SmartComfortIconUrlProvider> {
  private final SmartComfortViewModule module;

  private final Provider<Application> applicationProvider;

  private SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory(
      SmartComfortViewModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SmartComfortIconUrlProvider get() {
    // The Application is fetched on every call, while the module instance fixed at create() time
    // does the actual construction.
    return provideSmartComfortIconUrlProvider(module, applicationProvider.get());
  }

  public static SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory create(
      SmartComfortViewModule module, Provider<Application> applicationProvider) {
    return new SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory(module, applicationProvider);
  }

  public static SmartComfortIconUrlProvider provideSmartComfortIconUrlProvider(
      SmartComfortViewModule instance, Application application) {
    // A null result from the module method is rejected with a NullPointerException, so consumers
    // never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartComfortIconUrlProvider(application));
  }
}
