/*
 * Supplies BleConnectionPreferences by delegating to a BleModule instance and passing it the
 * Application drawn from a provider on each get call.
 */
package ru.bravania.app.ble;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BleModule_ProvideBleConnectionPreferencesFactory implements Factory<BleConnectionPreferences> {
  private final BleModule module;

  private final Provider<Application> applicationProvider;

  private BleModule_ProvideBleConnectionPreferencesFactory(BleModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BleConnectionPreferences get() {
    // The Application is fetched only when get runs, because create and the constructor just store
    // the provider, so building this factory does not need the Application yet.
    return provideBleConnectionPreferences(module, applicationProvider.get());
  }

  public static BleModule_ProvideBleConnectionPreferencesFactory create(BleModule module,
      Provider<Application> applicationProvider) {
    return new BleModule_ProvideBleConnectionPreferencesFactory(module, applicationProvider);
  }

  public static BleConnectionPreferences provideBleConnectionPreferences(BleModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBleConnectionPreferences(application));
  }
}
