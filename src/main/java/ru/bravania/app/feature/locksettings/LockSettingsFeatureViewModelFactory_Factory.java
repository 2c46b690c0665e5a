/*
 * Constructs LockSettingsFeatureViewModelFactory for Dagger from six providers: a finish-on-back
 * flag, the security interactor, lock settings storage, a biometric manager, the feature navigator
 * and a UI Scheduler. Creation only stores the providers. get() queries every one of them in
 * parameter order and forwards the values to newInstance, which callers holding the dependencies
 * can call directly.
 */
package ru.bravania.app.feature.locksettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.access.BiometricManager;
import ru.bravania.app.biometric.LockSettingsStorage;
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator;
import ru.bravania.sdk.security.domain.SecurityInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LockSettingsFeatureViewModelFactory_Factory implements Factory<LockSettingsFeatureViewModelFactory> {
  // The flag arrives boxed from the graph and is unboxed to the boolean that newInstance expects.
  private final Provider<Boolean> finishOnBackProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<LockSettingsStorage> lockSettingsStorageProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<LockSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  // The constructor is private, so create() is the only way to obtain this factory.
  private LockSettingsFeatureViewModelFactory_Factory(Provider<Boolean> finishOnBackProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<LockSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.finishOnBackProvider = finishOnBackProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.lockSettingsStorageProvider = lockSettingsStorageProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LockSettingsFeatureViewModelFactory get() {
    // If finishOnBackProvider yields null, unboxing it throws NullPointerException before any
    // factory is built. Otherwise each call requests all six dependencies again and returns a new
    // factory.
    return newInstance(finishOnBackProvider.get(), securityInteractorProvider.get(), lockSettingsStorageProvider.get(), biometricManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  // The providers are kept unresolved, so none of the six is queried until get() runs.
  public static LockSettingsFeatureViewModelFactory_Factory create(
      Provider<Boolean> finishOnBackProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<LockSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new LockSettingsFeatureViewModelFactory_Factory(finishOnBackProvider, securityInteractorProvider, lockSettingsStorageProvider, biometricManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  // This static entry bypasses the providers. Because it takes a primitive boolean, a caller
  // cannot pass null for the flag.
  public static LockSettingsFeatureViewModelFactory newInstance(boolean finishOnBack,
      SecurityInteractor securityInteractor, LockSettingsStorage lockSettingsStorage,
      BiometricManager biometricManager, LockSettingsFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new LockSettingsFeatureViewModelFactory(finishOnBack, securityInteractor, lockSettingsStorage, biometricManager, navigator, uiScheduler);
  }
}
