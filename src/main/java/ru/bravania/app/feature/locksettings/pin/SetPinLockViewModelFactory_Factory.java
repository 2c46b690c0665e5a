/*
 * Builds SetPinLockViewModelFactory objects for dependency injection from five providers: a
 * finish-on-back flag, lock settings storage, a vibration manager, a navigator and a UI scheduler.
 * create only stores the providers and reads none of them. Each get reads every provider and
 * returns a new factory. newInstance skips the providers and takes ready values in the same order.
 */
package ru.bravania.app.feature.locksettings.pin;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.biometric.LockSettingsStorage;
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator;
import ru.bravania.app.vibration.VibrationManager;

public final class SetPinLockViewModelFactory_Factory implements Factory<SetPinLockViewModelFactory> {
  private final Provider<Boolean> finishOnBackProvider;

  private final Provider<LockSettingsStorage> lockSettingsStorageProvider;

  private final Provider<VibrationManager> vibrationManagerProvider;

  private final Provider<LockSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SetPinLockViewModelFactory_Factory(Provider<Boolean> finishOnBackProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<LockSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.finishOnBackProvider = finishOnBackProvider;
    this.lockSettingsStorageProvider = lockSettingsStorageProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SetPinLockViewModelFactory get() {
    // The providers are read in constructor order, so any caching or scoping comes from the
    // providers and not from this class. The Boolean from finishOnBackProvider is unboxed here, so
    // a null from it would throw NullPointerException.
    return newInstance(finishOnBackProvider.get(), lockSettingsStorageProvider.get(), vibrationManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static SetPinLockViewModelFactory_Factory create(Provider<Boolean> finishOnBackProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<LockSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SetPinLockViewModelFactory_Factory(finishOnBackProvider, lockSettingsStorageProvider, vibrationManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * The parameter order matches the SetPinLockViewModelFactory constructor one to one.
   */
  public static SetPinLockViewModelFactory newInstance(boolean finishOnBack,
      LockSettingsStorage lockSettingsStorage, VibrationManager vibrationManager,
      LockSettingsFeatureNavigator navigator, Scheduler uiScheduler) {
    return new SetPinLockViewModelFactory(finishOnBack, lockSettingsStorage, vibrationManager, navigator, uiScheduler);
  }
}
