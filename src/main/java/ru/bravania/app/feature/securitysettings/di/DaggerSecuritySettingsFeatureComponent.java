/*
 * Assembles the security settings feature's objects on top of an AppComponent. builder() returns a
 * Builder that must receive an AppComponent before build(), which pairs it with a new
 * SecuritySettingsFeatureModule in a component instance. That instance sets up a caching navigator
 * provider once, in initialize. Each getViewModelFactory call then builds a new view model factory
 * from values read from the AppComponent plus the shared navigator.
 */
package ru.bravania.app.feature.securitysettings.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModelFactory;
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator;

public final class DaggerSecuritySettingsFeatureComponent {
  private DaggerSecuritySettingsFeatureComponent() {
  }

  public static SecuritySettingsFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SecuritySettingsFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, so build only has to catch the case
      // where this method was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SecuritySettingsFeatureComponent build() {
      // Throws IllegalStateException if appComponent was never set. The module takes no input, so
      // a fresh one is created for each build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SecuritySettingsFeatureComponentImpl(new SecuritySettingsFeatureModule(), appComponent);
    }
  }

  private static final class SecuritySettingsFeatureComponentImpl implements SecuritySettingsFeatureComponent {
    /**
     * This self-reference is handed to SwitchingProvider so that it can reach the module and the
     * AppComponent when it is asked for a value.
     */
    private final SecuritySettingsFeatureComponentImpl securitySettingsFeatureComponentImpl = this;

    Provider<SecuritySettingsFeatureNavigator> provideSecuritySettingsFeatureNavigatorProvider;

    private final AppComponent appComponent;

    private final SecuritySettingsFeatureModule securitySettingsFeatureModule;

    SecuritySettingsFeatureComponentImpl(SecuritySettingsFeatureModule securitySettingsFeatureModule,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.securitySettingsFeatureModule = securitySettingsFeatureModule;
      // initialize only wraps a SwitchingProvider. The navigator itself is not created until the
      // provider's get is first called.
      initialize(securitySettingsFeatureModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SecuritySettingsFeatureModule securitySettingsFeatureModule,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result, so every view model factory from this component shares
      // one navigator. Id 0 selects the navigator branch in SwitchingProvider.get.
      this.provideSecuritySettingsFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<SecuritySettingsFeatureNavigator>(securitySettingsFeatureComponentImpl, 0));
    }

    @Override
    public SecuritySettingsFeatureViewModelFactory getViewModelFactory() {
      // Returns a new factory on every call. The five app-level values are re-read from
      // appComponent each time and fail with NullPointerException if any is null, while the
      // navigator comes from the caching provider.
      return new SecuritySettingsFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(appComponent.getSecurityInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getBiometricManager()), provideSecuritySettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public Scheduler getUiScheduler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SecuritySettingsFeatureComponentImpl securitySettingsFeatureComponentImpl;

      private final int id;

      SwitchingProvider(SecuritySettingsFeatureComponentImpl securitySettingsFeatureComponentImpl,
          int id) {
        this.securitySettingsFeatureComponentImpl = securitySettingsFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction. Only 0 is handled, and any other id raises
        // AssertionError.
        switch (id) {
          case 0: // ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator 
          return (T) SecuritySettingsFeatureModule_ProvideSecuritySettingsFeatureNavigatorFactory.provideSecuritySettingsFeatureNavigator(securitySettingsFeatureComponentImpl.securitySettingsFeatureModule, Preconditions.checkNotNullFromComponent(securitySettingsFeatureComponentImpl.appComponent.getApplication()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
