/*
 * Builds the DeviceUpdatePriorityStorage binding from the Application: get() resolves the provider
 * and calls provideDeviceUpdatePriorityStorage, which delegates to the AppModule method.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage;

public final class AppModule_ProvideDeviceUpdatePriorityStorageFactory implements Factory<DeviceUpdatePriorityStorage> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideDeviceUpdatePriorityStorageFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceUpdatePriorityStorage get() {
    // The Application is read from the provider on each call, and the module method runs each
    // time, since this factory keeps no instance.
    return provideDeviceUpdatePriorityStorage(module, applicationProvider.get());
  }

  public static AppModule_ProvideDeviceUpdatePriorityStorageFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideDeviceUpdatePriorityStorageFactory(module, applicationProvider);
  }

  public static DeviceUpdatePriorityStorage provideDeviceUpdatePriorityStorage(AppModule instance,
      Application application) {
    // checkNotNullFromProvides turns a null return into a NullPointerException, so callers of
    // get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUpdatePriorityStorage(application));
  }
}
