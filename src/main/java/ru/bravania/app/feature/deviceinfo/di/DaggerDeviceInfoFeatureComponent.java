/*
 * Builds the device-info feature's object graph with Dagger. A builder takes the app-level
 * component and a device id. The resulting feature component hands out builders for five screen
 * subcomponents. Each subcomponent makes its view-model factory on demand from the shared device
 * id and services read from the app component. Three of them also get a single navigator, which
 * the feature component creates lazily on first use and then reuses.
 */
package ru.bravania.app.feature.deviceinfo.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.deviceinfo.DeviceInfoComponent;
import ru.bravania.app.feature.deviceinfo.DeviceInfoViewModelFactory;
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerComponent;
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsComponent;
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModelFactory;
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerViewModelFactory;
import ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesComponent;
import ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModelFactory;
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator;
import ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferComponent;
import ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDeviceInfoFeatureComponent {
  // The private constructor blocks instances, so a graph can only be made through builder().
  private DaggerDeviceInfoFeatureComponent() {
  }

  // Each call returns a fresh builder, so two calls give two independent feature components, each
  // with its own navigator.
  public static DeviceInfoFeatureComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs; neither setter has a default, so both must be called before
  // build().
  private static final class Builder implements DeviceInfoFeatureComponent.Builder {
    private AppComponent appComponent;

    private Long deviceId;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder deviceId(long deviceId) {
      // The long is boxed before the check, so this check cannot fail; its effect is to mark
      // deviceId as set so that build() accepts it.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public DeviceInfoFeatureComponent build() {
      // If either setter was skipped, checkBuilderRequirement throws an IllegalStateException
      // naming the missing type, before any component is built.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      // A new module is made per component, so the navigator it provides belongs to this component
      // and not to the whole app.
      return new DeviceInfoFeatureComponentImpl(new DeviceInfoFeatureModule(), appComponent, deviceId);
    }
  }

  // Holds the state every subcomponent reads: the app component, the device id, the module and the
  // memoized navigator provider.
  private static final class DeviceInfoFeatureComponentImpl implements DeviceInfoFeatureComponent {
    private final AppComponent appComponent;

    private final Long deviceId;

    private final DeviceInfoFeatureModule deviceInfoFeatureModule;

    /**
     * This self reference is set by a field initializer, which runs before the constructor body,
     * so initialize can already pass it on.
     */
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl = this;

    /**
     * Assigned once in initialize and then read by the DeviceInfo, ChangeOwnerOptions and
     * DeviceCodes factories.
     */
    private Provider<DeviceInfoFeatureNavigator> provideDeviceInfoFeatureNavigatorProvider;

    private DeviceInfoFeatureComponentImpl(DeviceInfoFeatureModule deviceInfoFeatureModuleParam,
        AppComponent appComponentParam, Long deviceIdParam) {
      this.appComponent = appComponentParam;
      this.deviceId = deviceIdParam;
      this.deviceInfoFeatureModule = deviceInfoFeatureModuleParam;
      // This runs after the three fields are stored. The switching provider reads them only when
      // get() is called, so nothing is resolved yet.
      initialize(deviceInfoFeatureModuleParam, appComponentParam, deviceIdParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceInfoFeatureModule deviceInfoFeatureModuleParam,
        final AppComponent appComponentParam, final Long deviceIdParam) {
      // DoubleCheck memoizes the provider with locking. The first get() builds the navigator, and
      // later calls return that same instance. For example, DeviceInfo asking first and
      // DeviceCodes asking later both receive one object.
      this.provideDeviceInfoFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoFeatureNavigator>(deviceInfoFeatureComponentImpl, 0));
    }

    @Override
    public DeviceInfoComponent.Builder getDeviceInfoComponent() {
      // Each call makes a new builder and so a new subcomponent; subcomponents keep only a link
      // back to this component, so having several of them is cheap.
      return new DeviceInfoComponentBuilder(deviceInfoFeatureComponentImpl);
    }

    @Override
    public DeviceTransferComponent.Builder getDeviceTransferComponent() {
      return new DeviceTransferComponentBuilder(deviceInfoFeatureComponentImpl);
    }

    @Override
    public ChangeOwnerOptionsComponent.Builder getChangeOwnerOptionsComponent() {
      return new ChangeOwnerOptionsComponentBuilder(deviceInfoFeatureComponentImpl);
    }

    @Override
    public ChangeOwnerComponent.Builder getChangeOwnerComponent() {
      return new ChangeOwnerComponentBuilder(deviceInfoFeatureComponentImpl);
    }

    @Override
    public DeviceCodesComponent.Builder getDeviceCodesComponent() {
      return new DeviceCodesComponentBuilder(deviceInfoFeatureComponentImpl);
    }

    /**
     * Maps an integer id to one binding, so a single class can serve several providers; id 0, the
     * navigator, is the only id handled.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

      private final int id;

      SwitchingProvider(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl, int id) {
        this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator 
          // Gets the Application from the app component at call time. checkNotNullFromComponent
          // throws a NullPointerException if it returns null, before the module is called.
          return (T) DeviceInfoFeatureModule_ProvideDeviceInfoFeatureNavigatorFactory.provideDeviceInfoFeatureNavigator(deviceInfoFeatureComponentImpl.deviceInfoFeatureModule, Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getApplication()));

          // Any other id means the provider was built with an id that has no binding, so it fails
          // at once rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class DeviceInfoComponentBuilder implements DeviceInfoComponent.Builder {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private DeviceInfoComponentBuilder(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public DeviceInfoComponent build() {
      return new DeviceInfoComponentImpl(deviceInfoFeatureComponentImpl);
    }
  }

  private static final class DeviceInfoComponentImpl implements DeviceInfoComponent {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private final DeviceInfoComponentImpl deviceInfoComponentImpl = this;

    private DeviceInfoComponentImpl(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public DeviceInfoViewModelFactory getViewModelFactory() {
      // A new factory is built on every call, and each app-component getter is called again each
      // time, so whether those services are shared depends on that component. The navigator is
      // always the memoized one. A null from any getter throws before the factory is made.
      return new DeviceInfoViewModelFactory(deviceInfoFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getSharingInteractor()), deviceInfoFeatureComponentImpl.provideDeviceInfoFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getSecretsInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class DeviceTransferComponentBuilder implements DeviceTransferComponent.Builder {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private DeviceTransferComponentBuilder(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public DeviceTransferComponent build() {
      return new DeviceTransferComponentImpl(deviceInfoFeatureComponentImpl);
    }
  }

  private static final class DeviceTransferComponentImpl implements DeviceTransferComponent {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private final DeviceTransferComponentImpl deviceTransferComponentImpl = this;

    private DeviceTransferComponentImpl(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public DeviceTransferViewModelFactory getViewModelFactory() {
      // Uses no navigator, only the device id, the settings interactor and the UI scheduler, so it
      // never triggers creation of the navigator.
      return new DeviceTransferViewModelFactory(deviceInfoFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ChangeOwnerOptionsComponentBuilder implements ChangeOwnerOptionsComponent.Builder {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private ChangeOwnerOptionsComponentBuilder(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public ChangeOwnerOptionsComponent build() {
      return new ChangeOwnerOptionsComponentImpl(deviceInfoFeatureComponentImpl);
    }
  }

  private static final class ChangeOwnerOptionsComponentImpl implements ChangeOwnerOptionsComponent {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private final ChangeOwnerOptionsComponentImpl changeOwnerOptionsComponentImpl = this;

    private ChangeOwnerOptionsComponentImpl(
        DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public ChangeOwnerOptionsViewModelFactory getViewModelFactory() {
      // Takes only the navigator; if no other subcomponent has asked for it yet, this call is the
      // one that creates it.
      return new ChangeOwnerOptionsViewModelFactory(deviceInfoFeatureComponentImpl.provideDeviceInfoFeatureNavigatorProvider.get());
    }
  }

  private static final class ChangeOwnerComponentBuilder implements ChangeOwnerComponent.Builder {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private ChangeOwnerComponentBuilder(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public ChangeOwnerComponent build() {
      return new ChangeOwnerComponentImpl(deviceInfoFeatureComponentImpl);
    }
  }

  private static final class ChangeOwnerComponentImpl implements ChangeOwnerComponent {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private final ChangeOwnerComponentImpl changeOwnerComponentImpl = this;

    private ChangeOwnerComponentImpl(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public ChangeOwnerViewModelFactory getViewModelFactory() {
      // Takes the device id with the device interactor and UI scheduler; no navigator is involved.
      return new ChangeOwnerViewModelFactory(deviceInfoFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class DeviceCodesComponentBuilder implements DeviceCodesComponent.Builder {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private DeviceCodesComponentBuilder(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public DeviceCodesComponent build() {
      return new DeviceCodesComponentImpl(deviceInfoFeatureComponentImpl);
    }
  }

  private static final class DeviceCodesComponentImpl implements DeviceCodesComponent {
    private final DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl;

    private final DeviceCodesComponentImpl deviceCodesComponentImpl = this;

    private DeviceCodesComponentImpl(DeviceInfoFeatureComponentImpl deviceInfoFeatureComponentImpl) {
      this.deviceInfoFeatureComponentImpl = deviceInfoFeatureComponentImpl;
    }

    @Override
    public DeviceCodesViewModelFactory getViewModelFactory() {
      // Shares the navigator instance with the DeviceInfo and ChangeOwnerOptions factories built
      // from the same feature component.
      return new DeviceCodesViewModelFactory(deviceInfoFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getSecretsInteractor()), deviceInfoFeatureComponentImpl.provideDeviceInfoFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceInfoFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
