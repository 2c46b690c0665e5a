/*
 * Supplies BleConnectionViewModelFactory instances to Dagger from two providers,
 * BleConnectionPreferences and a Scheduler. create only stores the providers. Each get reads both
 * and passes them through newInstance to the constructor, producing a new factory on every call.
 */
package ru.bravania.app.feature.device.settings.ble;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.ble.BleConnectionPreferences;

public final class BleConnectionViewModelFactory_Factory implements Factory<BleConnectionViewModelFactory> {
  private final Provider<BleConnectionPreferences> preferencesProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BleConnectionViewModelFactory_Factory(
      Provider<BleConnectionPreferences> preferencesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BleConnectionViewModelFactory get() {
    return newInstance(preferencesProvider.get(), uiSchedulerProvider.get());
  }

  public static BleConnectionViewModelFactory_Factory create(
      Provider<BleConnectionPreferences> preferencesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BleConnectionViewModelFactory_Factory(preferencesProvider, uiSchedulerProvider);
  }

  /**
   * Constructs the factory from values already in hand, so it can be used without going through
   * providers.
   */
  public static BleConnectionViewModelFactory newInstance(BleConnectionPreferences preferences,
      Scheduler uiScheduler) {
    return new BleConnectionViewModelFactory(preferences, uiScheduler);
  }
}
