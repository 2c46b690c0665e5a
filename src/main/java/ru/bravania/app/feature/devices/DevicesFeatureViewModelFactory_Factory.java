/*
 * Supplies DevicesFeatureViewModelFactory objects: create returns one shared instance of this
 * provider class, while get and newInstance both build a new factory with no arguments on every
 * call.
 */
package ru.bravania.app.feature.devices;

import dagger.internal.Factory;

public final class DevicesFeatureViewModelFactory_Factory implements Factory<DevicesFeatureViewModelFactory> {
  @Override
  public DevicesFeatureViewModelFactory get() {
    return newInstance();
  }

  public static DevicesFeatureViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevicesFeatureViewModelFactory newInstance() {
    return new DevicesFeatureViewModelFactory();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the shared instance is
   * built lazily and once by JVM class initialization.
   */
  private static final class InstanceHolder {
    static final DevicesFeatureViewModelFactory_Factory INSTANCE = new DevicesFeatureViewModelFactory_Factory();
  }
}
