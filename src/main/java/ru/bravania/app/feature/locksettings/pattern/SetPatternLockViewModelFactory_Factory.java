/*
 * Builds SetPatternLockViewModelFactory instances from five providers. get() calls each provider
 * once, in constructor-argument order, and hands the values to newInstance, which simply calls the
 * constructor. Because the constructor is private, create() is the only way to obtain this class.
 * Nothing is cached, so each get() yields a new factory and asks every provider again.
 */
package ru.bravania.app.feature.locksettings.pattern;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.biometric.LockSettingsStorage;
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator;
import ru.bravania.app.vibration.VibrationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPatternLockViewModelFactory_Factory implements Factory<SetPatternLockViewModelFactory> {
  // Boxed provider whose value is unboxed when passed to newInstance, so a null from it would
  // throw NullPointerException.
  private final Provider<Boolean> finishOnBackProvider;

  private final Provider<LockSettingsStorage> lockSettingsStorageProvider;

  private final Provider<VibrationManager> vibrationManagerProvider;

  private final Provider<LockSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SetPatternLockViewModelFactory_Factory(Provider<Boolean> finishOnBackProvider,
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
  public SetPatternLockViewModelFactory get() {
    // Every provider's get() runs on each call, so whether the storage, vibration manager,
    // navigator or scheduler is shared depends on how the caller's providers are scoped.
    return newInstance(finishOnBackProvider.get(), lockSettingsStorageProvider.get(), vibrationManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static SetPatternLockViewModelFactory_Factory create(
      Provider<Boolean> finishOnBackProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<LockSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SetPatternLockViewModelFactory_Factory(finishOnBackProvider, lockSettingsStorageProvider, vibrationManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  // Public and static so callers that already hold the values, rather than providers, can
  // construct the factory directly.
  public static SetPatternLockViewModelFactory newInstance(boolean finishOnBack,
      LockSettingsStorage lockSettingsStorage, VibrationManager vibrationManager,
      LockSettingsFeatureNavigator navigator, Scheduler uiScheduler) {
    return new SetPatternLockViewModelFactory(finishOnBack, lockSettingsStorage, vibrationManager, navigator, uiScheduler);
  }
}
