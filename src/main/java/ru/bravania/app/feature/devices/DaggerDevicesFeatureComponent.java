/*
 * Builds the devices feature dependency graph on top of an AppComponent. builder() returns a
 * Builder that must receive an AppComponent before build, which creates the feature component with
 * a new DevicesFeatureModule. The feature component hands out builders for two child components;
 * these keep a reference to it and create a view model factory on each call, pulling most
 * dependencies from the AppComponent at that moment. The DevicesFeatureNavigator is the one
 * dependency cached per feature component, created lazily on first use.
 */
package ru.bravania.app.feature.devices;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.devices.agreement.AgreementViewComponent;
import ru.bravania.app.feature.devices.agreement.UserAgreementViewModelFactory;
import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator;

public final class DaggerDevicesFeatureComponent {
  private DaggerDevicesFeatureComponent() {
  }

  public static DevicesFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each build returns a new AgreementViewComponentImpl bound to the same parent component.
   */
  private static final class AgreementViewComponentBuilder implements AgreementViewComponent.Builder {
    private final DevicesFeatureComponentImpl devicesFeatureComponentImpl;

    private AgreementViewComponentBuilder(DevicesFeatureComponentImpl devicesFeatureComponentImpl) {
      this.devicesFeatureComponentImpl = devicesFeatureComponentImpl;
    }

    @Override
    public AgreementViewComponent build() {
      return new AgreementViewComponentImpl(devicesFeatureComponentImpl);
    }
  }

  private static final class DevicesViewComponentBuilder implements DevicesViewComponent.Builder {
    private final DevicesFeatureComponentImpl devicesFeatureComponentImpl;

    private DevicesViewComponentBuilder(DevicesFeatureComponentImpl devicesFeatureComponentImpl) {
      this.devicesFeatureComponentImpl = devicesFeatureComponentImpl;
    }

    @Override
    public DevicesViewComponent build() {
      return new DevicesViewComponentImpl(devicesFeatureComponentImpl);
    }
  }

  private static final class AgreementViewComponentImpl implements AgreementViewComponent {
    private final DevicesFeatureComponentImpl devicesFeatureComponentImpl;

    private final AgreementViewComponentImpl agreementViewComponentImpl = this;

    AgreementViewComponentImpl(DevicesFeatureComponentImpl devicesFeatureComponentImpl) {
      this.devicesFeatureComponentImpl = devicesFeatureComponentImpl;
    }

    @Override
    public UserAgreementViewModelFactory getViewModelFactory() {
      // A new UserAgreementViewModelFactory is made per call; checkNotNullFromComponent throws
      // NullPointerException if the AppComponent returns null for the agreement interactor or UI
      // scheduler.
      return new UserAgreementViewModelFactory(checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getAgreementInteractor()), checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class DevicesViewComponentImpl implements DevicesViewComponent {
    private final DevicesFeatureComponentImpl devicesFeatureComponentImpl;

    private final DevicesViewComponentImpl devicesViewComponentImpl = this;

    DevicesViewComponentImpl(DevicesFeatureComponentImpl devicesFeatureComponentImpl) {
      this.devicesFeatureComponentImpl = devicesFeatureComponentImpl;
    }

    @Override
    public DevicesViewModelFactory getViewModelFactory() {
      // Every call builds a new DevicesViewModelFactory, but the navigator comes from the
      // DoubleCheck provider, so all of them share one DevicesFeatureNavigator per feature
      // component; the other six arguments are fetched from the AppComponent each time and must be
      // non-null.
      return new DevicesViewModelFactory(checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getUserInteractor()), devicesFeatureComponentImpl.provideDevicesFeatureNavigatorProvider.get(), checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getDemoManager()), checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getAppLaunchCounter()), checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getAppConfig()), checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class DevicesFeatureComponentImpl implements DevicesFeatureComponent {
    private final AppComponent appComponent;

    private final DevicesFeatureModule devicesFeatureModule;

    private final DevicesFeatureComponentImpl devicesFeatureComponentImpl = this;

    Provider<DevicesFeatureNavigator> provideDevicesFeatureNavigatorProvider;

    DevicesFeatureComponentImpl(DevicesFeatureModule devicesFeatureModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.devicesFeatureModule = devicesFeatureModuleParam;
      // Sets up the navigator provider; nothing is created yet, since the provider only builds on
      // its first get.
      initialize(devicesFeatureModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DevicesFeatureModule devicesFeatureModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck.provider memoizes the SwitchingProvider, so the navigator factory method runs
      // at most once and the same instance is returned afterwards.
      this.provideDevicesFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DevicesFeatureNavigator>(devicesFeatureComponentImpl, 0));
    }

    @Override
    public DevicesFeatureViewModelFactory getViewModelFactory() {
      // Takes no dependencies, so a fresh instance is returned on each call.
      return new DevicesFeatureViewModelFactory();
    }

    @Override
    public DevicesViewComponent.Builder getDevicesViewComponent() {
      return new DevicesViewComponentBuilder(devicesFeatureComponentImpl);
    }

    @Override
    public AgreementViewComponent.Builder getAgreementComponent() {
      return new AgreementViewComponentBuilder(devicesFeatureComponentImpl);
    }

    @Override
    public Scheduler getUiScheduler() {
      // Passes the AppComponent's UI scheduler through, throwing NullPointerException if it is
      // null.
      return checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    /**
     * Dispatches on id to the binding it stands for; id 0 is the only one assigned, and builds the
     * navigator from the module and the AppComponent's Application.
     */
    private static final class SwitchingProvider<T extends Object> implements Provider<T> {
      private final DevicesFeatureComponentImpl devicesFeatureComponentImpl;

      private final int id;

      SwitchingProvider(DevicesFeatureComponentImpl devicesFeatureComponentImpl, int id) {
        this.devicesFeatureComponentImpl = devicesFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator 
          return (T) DevicesFeatureModule_ProvideDevicesFeatureNavigatorFactory.provideDevicesFeatureNavigator(devicesFeatureComponentImpl.devicesFeatureModule, checkNotNullFromComponent(devicesFeatureComponentImpl.appComponent.getApplication()));

          // Any other id is a wiring error and fails with AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class Builder implements DevicesFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once rather than at build.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Override
    public DevicesFeatureComponent build() {
      // Throws if appComponent was never set, since every binding depends on it.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DevicesFeatureComponentImpl(new DevicesFeatureModule(), appComponent);
    }
  }
}
