/*
 * Supplies a BleDetector by calling the module's provideBleDetector with the Application taken
 * from a provider. Get does this again on every call and keeps no result.
 */
package ru.bravania.app.ble;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.ble.common.BleDetector;

public final class BleModule_ProvideBleDetectorFactory implements Factory<BleDetector> {
  private final BleModule module;

  private final Provider<Application> applicationProvider;

  private BleModule_ProvideBleDetectorFactory(BleModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BleDetector get() {
    return provideBleDetector(module, applicationProvider.get());
  }

  public static BleModule_ProvideBleDetectorFactory create(BleModule module,
      Provider<Application> applicationProvider) {
    return new BleModule_ProvideBleDetectorFactory(module, applicationProvider);
  }

  public static BleDetector provideBleDetector(BleModule instance, Application application) {
    // A null return from the module fails here with a NullPointerException instead of reaching the
    // code that asked for the detector.
    return Preconditions.checkNotNullFromProvides(instance.provideBleDetector(application));
  }
}
