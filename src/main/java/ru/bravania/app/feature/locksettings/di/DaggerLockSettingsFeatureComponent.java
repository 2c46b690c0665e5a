/*
 * Wires the lock-settings feature together for Dagger. A builder collects a finishOnBack flag and
 * an AppComponent, and build() then creates one component that hands out view-model factories plus
 * three child builders for the PIN, pattern and biometric screens. The component and all its
 * children share the same AppComponent, the same finishOnBack value and one navigator. That
 * navigator sits behind a DoubleCheck, so the first get() builds it and later calls return the
 * same instance. The other dependencies are fetched from the AppComponent afresh on each
 * getViewModelFactory call, and each is null-checked as it comes out.
 */
package ru.bravania.app.feature.locksettings.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModelFactory;
import ru.bravania.app.feature.locksettings.biometrics.SetBiometricViewComponent;
import ru.bravania.app.feature.locksettings.biometrics.SetBiometricViewModelFactory;
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator;
import ru.bravania.app.feature.locksettings.pattern.SetPatternLockViewComponent;
import ru.bravania.app.feature.locksettings.pattern.SetPatternLockViewModelFactory;
import ru.bravania.app.feature.locksettings.pin.SetPinLockViewComponent;
import ru.bravania.app.feature.locksettings.pin.SetPinLockViewModelFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLockSettingsFeatureComponent {
  private DaggerLockSettingsFeatureComponent() {
  }

  // Each call returns a fresh builder, and components built from different builders share no
  // navigator instance.
  public static LockSettingsFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LockSettingsFeatureComponent.Builder {
    private AppComponent appComponent;

    /**
     * Boxed so that an unset flag stays null and build() can detect it, where a primitive would
     * default to false.
     */
    private Boolean finishOnBack;

    @Override
    public Builder finishOnBack(boolean finishOnBack) {
      // The boolean argument is autoboxed before the check, so every value passes it.
      this.finishOnBack = Preconditions.checkNotNull(finishOnBack);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LockSettingsFeatureComponent build() {
      // Both setters must have been called before build(), or checkBuilderRequirement throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(finishOnBack, Boolean.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module is created per component, so each component's navigator comes from its own
      // module instance.
      return new LockSettingsFeatureComponentImpl(new LockSettingsFeatureModule(), appComponent, finishOnBack);
    }
  }

  private static final class LockSettingsFeatureComponentImpl implements LockSettingsFeatureComponent {
    /**
     * Self reference handed to the switching provider and to the child builders, so they can read
     * this component's fields.
     */
    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl = this;

    private final AppComponent appComponent;

    private final Boolean finishOnBack;

    private final LockSettingsFeatureModule lockSettingsFeatureModule;

    /**
     * Read by this component and by all three child components, so every getViewModelFactory in
     * this file receives the same navigator; it is assigned once, in initialize().
     */
    Provider<LockSettingsFeatureNavigator> provideLockSettingsFeatureNavigatorProvider;

    LockSettingsFeatureComponentImpl(LockSettingsFeatureModule lockSettingsFeatureModuleParam,
        AppComponent appComponentParam, Boolean finishOnBackParam) {
      this.finishOnBack = finishOnBackParam;
      this.appComponent = appComponentParam;
      this.lockSettingsFeatureModule = lockSettingsFeatureModuleParam;
      // Runs after the fields are assigned, although the navigator provider reads module and
      // appComponent only on its first get().
      initialize(lockSettingsFeatureModuleParam, appComponentParam, finishOnBackParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LockSettingsFeatureModule lockSettingsFeatureModuleParam,
        final AppComponent appComponentParam, final Boolean finishOnBackParam) {
      // DoubleCheck makes the navigator get built at most once per component instance, and id 0
      // selects the navigator branch in SwitchingProvider.get().
      this.provideLockSettingsFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<LockSettingsFeatureNavigator>(lockSettingsFeatureComponentImpl, 0));
    }

    @Override
    public SetPinLockViewComponent.Builder getSetPinLockComponent() {
      // Each call returns a new child builder bound to this component; the built child reads
      // finishOnBack, appComponent and the shared navigator through it.
      return new SetPinLockViewComponentBuilder(lockSettingsFeatureComponentImpl);
    }

    @Override
    public SetPatternLockViewComponent.Builder getSetPatternLockComponent() {
      return new SetPatternLockViewComponentBuilder(lockSettingsFeatureComponentImpl);
    }

    @Override
    public SetBiometricViewComponent.Builder getSetBiometricsComponent() {
      return new SetBiometricViewComponentBuilder(lockSettingsFeatureComponentImpl);
    }

    @Override
    public LockSettingsFeatureViewModelFactory getViewModelFactory() {
      // A new factory is built on every call, but the navigator argument is the single cached
      // instance, and each AppComponent getter result that is null throws NullPointerException
      // here.
      return new LockSettingsFeatureViewModelFactory(finishOnBack, Preconditions.checkNotNullFromComponent(appComponent.getSecurityInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getLockSettingsStorage()), Preconditions.checkNotNullFromComponent(appComponent.getBiometricManager()), provideLockSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public Scheduler getUiScheduler() {
      // Passes through AppComponent's UI scheduler, null-checked on each call.
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    /**
     * Maps an integer id to the binding it builds, so one class can back several providers; this
     * component uses only id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

      private final int id;

      SwitchingProvider(LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl, int id) {
        this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator 
          // Builds the navigator through the factory's static helper, passing the Application read
          // from AppComponent at the moment of the first get().
          return (T) LockSettingsFeatureModule_ProvideLockSettingsFeatureNavigatorFactory.provideLockSettingsFeatureNavigator(lockSettingsFeatureComponentImpl.lockSettingsFeatureModule, Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getApplication()));

          // Reached only if a provider was created with an id that has no branch above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class SetPinLockViewComponentBuilder implements SetPinLockViewComponent.Builder {
    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

    private SetPinLockViewComponentBuilder(
        LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl) {
      this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;
    }

    @Override
    public SetPinLockViewComponent build() {
      return new SetPinLockViewComponentImpl(lockSettingsFeatureComponentImpl);
    }
  }

  // Holds no state of its own; every factory it returns is assembled from the parent component's
  // fields.
  private static final class SetPinLockViewComponentImpl implements SetPinLockViewComponent {
    private final SetPinLockViewComponentImpl setPinLockViewComponentImpl = this;

    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

    SetPinLockViewComponentImpl(
        LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl) {
      this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;


    }

    @Override
    public SetPinLockViewModelFactory getViewModelFactory() {
      // Unlike the parent's factory, this one takes a VibrationManager and no security interactor
      // or biometric manager; the navigator is the same instance the parent and sibling screens
      // receive.
      return new SetPinLockViewModelFactory(lockSettingsFeatureComponentImpl.finishOnBack, Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getLockSettingsStorage()), Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getVibrationManager()), lockSettingsFeatureComponentImpl.provideLockSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class SetPatternLockViewComponentBuilder implements SetPatternLockViewComponent.Builder {
    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

    private SetPatternLockViewComponentBuilder(
        LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl) {
      this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;
    }

    @Override
    public SetPatternLockViewComponent build() {
      return new SetPatternLockViewComponentImpl(lockSettingsFeatureComponentImpl);
    }
  }

  private static final class SetPatternLockViewComponentImpl implements SetPatternLockViewComponent {
    private final SetPatternLockViewComponentImpl setPatternLockViewComponentImpl = this;

    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

    SetPatternLockViewComponentImpl(
        LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl) {
      this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;


    }

    @Override
    public SetPatternLockViewModelFactory getViewModelFactory() {
      // Takes the same inputs as the PIN factory: the finish flag, storage, vibration manager,
      // shared navigator and UI scheduler.
      return new SetPatternLockViewModelFactory(lockSettingsFeatureComponentImpl.finishOnBack, Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getLockSettingsStorage()), Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getVibrationManager()), lockSettingsFeatureComponentImpl.provideLockSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class SetBiometricViewComponentBuilder implements SetBiometricViewComponent.Builder {
    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

    private SetBiometricViewComponentBuilder(
        LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl) {
      this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;
    }

    @Override
    public SetBiometricViewComponent build() {
      return new SetBiometricViewComponentImpl(lockSettingsFeatureComponentImpl);
    }
  }

  private static final class SetBiometricViewComponentImpl implements SetBiometricViewComponent {
    private final SetBiometricViewComponentImpl setBiometricViewComponentImpl = this;

    private final LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl;

    SetBiometricViewComponentImpl(
        LockSettingsFeatureComponentImpl lockSettingsFeatureComponentImpl) {
      this.lockSettingsFeatureComponentImpl = lockSettingsFeatureComponentImpl;


    }

    @Override
    public SetBiometricViewModelFactory getViewModelFactory() {
      // Needs only the security interactor and the UI scheduler, and takes neither finishOnBack
      // nor the navigator.
      return new SetBiometricViewModelFactory(Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getSecurityInteractor()), Preconditions.checkNotNullFromComponent(lockSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
