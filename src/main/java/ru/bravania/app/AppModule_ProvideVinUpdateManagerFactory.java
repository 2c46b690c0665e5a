/*
 * Builds a VinUpdateManager from a DeviceInteractor, a SettingsInteractor and a
 * VinManagerProvider, each held behind a Provider. create stores them, get() resolves all three in
 * that order, and the static provideVinUpdateManager calls AppModule and rejects null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.vin.VinUpdateManager;
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class AppModule_ProvideVinUpdateManagerFactory implements Factory<VinUpdateManager> {
  private final AppModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * Named with a doubled Provider because the injected type is itself VinManagerProvider; this
   * field is the Dagger Provider that wraps it.
   */
  private final Provider<VinManagerProvider> vinManagerProviderProvider;

  private AppModule_ProvideVinUpdateManagerFactory(AppModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<VinManagerProvider> vinManagerProviderProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.vinManagerProviderProvider = vinManagerProviderProvider;
  }

  @Override
  public VinUpdateManager get() {
    // All three dependencies are resolved before the module runs, so an exception from any
    // provider leaves no VinUpdateManager built.
    return provideVinUpdateManager(module, deviceInteractorProvider.get(), settingsInteractorProvider.get(), vinManagerProviderProvider.get());
  }

  public static AppModule_ProvideVinUpdateManagerFactory create(AppModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<VinManagerProvider> vinManagerProviderProvider) {
    return new AppModule_ProvideVinUpdateManagerFactory(module, deviceInteractorProvider, settingsInteractorProvider, vinManagerProviderProvider);
  }

  /**
   * Can be called directly with ready instances, which skips the providers but keeps the null
   * check.
   */
  public static VinUpdateManager provideVinUpdateManager(AppModule instance,
      DeviceInteractor deviceInteractor,
      SettingsInteractor settingsInteractor,
      VinManagerProvider vinManagerProvider) {
    // A null from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideVinUpdateManager(deviceInteractor, settingsInteractor, vinManagerProvider));
  }
}
