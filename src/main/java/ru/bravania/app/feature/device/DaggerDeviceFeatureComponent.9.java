/*
 * Builds the device feature's object graph from an AppComponent and hands it out as child
 * components for banners, battery chart, BLE connection, BLE settings, commands and autostart.
 * Each child holds the root implementation and builds its view-model factory from AppComponent
 * services and the root's providers. Child builders check their required inputs in build() before
 * creating the implementation. Most factories are created anew on each call; the command component
 * instead caches its EditMode and EngineStartMinutesStorage in DoubleCheck-wrapped providers tied
 * to that component instance.
 */
package ru.bravania.app.feature.device;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.banner.BannerFragmentFactory;
import ru.bravania.app.feature.device.banner.BannerViewModelFactory;
import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.app.feature.device.banner.di.BannerViewComponent;
import ru.bravania.app.feature.device.banner.model.BannerType;
import ru.bravania.app.feature.device.batterychart.BatteryChartComponent;
import ru.bravania.app.feature.device.batterychart.BatteryChartViewModelFactory;
import ru.bravania.app.feature.device.commands.CommandComponent;
import ru.bravania.app.feature.device.commands.CommandModule;
import ru.bravania.app.feature.device.commands.CommandModule_ProvideEditModeOnlyFactory;
import ru.bravania.app.feature.device.commands.CommandModule_ProvideEngineStartMinutesStorageFactory;
import ru.bravania.app.feature.device.commands.CommandViewModelFactory;
import ru.bravania.app.feature.device.commands.EditMode;
import ru.bravania.app.feature.device.commands.EngineStartMinutesStorage;
import ru.bravania.app.feature.device.commands.EngineStartMinutesViewModelFactory;
import ru.bravania.app.feature.device.control.EmergencyCodeViewModelFactory;
import ru.bravania.app.feature.device.settings.autostart.AutostartComponent;
import ru.bravania.app.feature.device.settings.ble.BleConnectionComponent;
import ru.bravania.app.feature.device.settings.ble.BleConnectionViewModelFactory;
import ru.bravania.app.feature.device.settings.ble.BleSettingsComponent;
import ru.bravania.app.feature.device.settings.ble.BleSettingsViewModelFactory;

/**
 * Holds the builders and implementations as nested types. Every child implementation keeps a
 * reference to the same root implementation, so all children read one AppComponent and one set of
 * root providers.
 */
public final class DaggerDeviceFeatureComponent {

  /**
   * Root builder; appComponent must be set before build() or construction fails.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at the setter with a NullPointerException, so a later build() can only fail
      // when the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent was never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() call makes a new DeviceFeatureModule and root implementation, so two builds
      // yield graphs that share nothing but the AppComponent.
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }

  /**
   * Both the allowed banner types and the fragment factory are required; each setter rejects null
   * immediately and build() rejects a missing value.
   */
  private static final class BannerViewComponentBuilder implements BannerViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;
    private Set<? extends BannerType> allowedBannerTypes;
    private BannerFragmentFactory bannerFragmentFactory;

    private BannerViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public BannerViewComponentBuilder allowedBannerTypes(Set<? extends BannerType> allowedBannerTypes) {
      this.allowedBannerTypes = Preconditions.checkNotNull(allowedBannerTypes);
      return this;
    }

    @Override
    public BannerViewComponentBuilder bannerFragmentFactory(BannerFragmentFactory bannerFragmentFactory) {
      this.bannerFragmentFactory = Preconditions.checkNotNull(bannerFragmentFactory);
      return this;
    }

    @Override
    public BannerViewComponent build() {
      // Set.class stands in for the element type only in the error message, because the generic
      // parameter is erased at runtime.
      Preconditions.checkBuilderRequirement(allowedBannerTypes, Set.class);
      Preconditions.checkBuilderRequirement(bannerFragmentFactory, BannerFragmentFactory.class);
      // The builder's current values are passed directly to the new implementation.
      return new BannerViewComponentImpl(deviceFeatureComponentImpl, allowedBannerTypes, bannerFragmentFactory);
    }
  }

  /**
   * Has no inputs of its own; each build() returns a new battery chart component bound to the same
   * root.
   */
  private static final class BatteryChartComponentBuilder implements BatteryChartComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private BatteryChartComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public BatteryChartComponent build() {
      return new BatteryChartComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Has no inputs of its own; each build() returns a new BLE connection component bound to the
   * same root.
   */
  private static final class BleConnectionComponentBuilder implements BleConnectionComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private BleConnectionComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public BleConnectionComponent build() {
      return new BleConnectionComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Has no inputs of its own; each build() returns a new BLE settings component bound to the same
   * root.
   */
  private static final class BleSettingsComponentBuilder implements BleSettingsComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private BleSettingsComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public BleSettingsComponent build() {
      return new BleSettingsComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * editModeOnly is optional: unlike the other builders, it is neither null-checked in the setter
   * nor required in build().
   */
  private static final class CommandComponentBuilder implements CommandComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;
    private Boolean editModeOnly;

    private CommandComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public CommandComponentBuilder editModeOnly(Boolean editModeOnly) {
      // A null argument, or no call at all, leaves the field null, and that null reaches
      // CommandModule unchanged when EditMode is first requested.
      this.editModeOnly = editModeOnly;
      return this;
    }

    @Override
    public CommandComponent build() {
      // A fresh CommandModule per build() means cached command values are scoped to each built
      // component, not shared between them.
      return new CommandComponentImpl(deviceFeatureComponentImpl, new CommandModule(), editModeOnly);
    }
  }

  /**
   * deviceId is required; the boxed Long field stays null until the setter runs, which is how
   * build() detects an unset id.
   */
  private static final class AutostartComponentBuilder implements AutostartComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;
    private Long deviceId;

    private AutostartComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public AutostartComponentBuilder deviceId(long deviceId) {
      // The primitive long is boxed here, so checkNotNull can never fail; only
      // checkBuilderRequirement in build() catches a missing id.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public AutostartComponent build() {
      // Throws IllegalStateException naming Long when deviceId was never set.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new AutostartComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  private static final class AutostartComponentImpl implements AutostartComponent {
    private final AutostartComponentImpl autostartComponentImpl = this;

    private final Long deviceId;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    AutostartComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceIdParam;

    }

    @Override
    public ru.bravania.app.feature.device.settings.autostart.AutostartViewModelFactory getViewModelFactory(
        ) {
      // Creates a new factory on every call, combining the stored device id with the settings
      // interactor, the root's navigator and the UI scheduler; checkNotNullFromComponent throws
      // NullPointerException if AppComponent returns null for either service.
      return new ru.bravania.app.feature.device.settings.autostart.AutostartViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Carries the builder's banner inputs and assembles the availability managers that decide which
   * banners can show.
   */
  private static final class BannerViewComponentImpl implements BannerViewComponent {
    private final BannerViewComponentImpl bannerViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Set<? extends BannerType> allowedBannerTypes;

    private final BannerFragmentFactory bannerFragmentFactory;

    BannerViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Set<? extends BannerType> allowedBannerTypesParam, BannerFragmentFactory bannerFragmentFactoryParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.allowedBannerTypes = allowedBannerTypesParam;
      this.bannerFragmentFactory = bannerFragmentFactoryParam;

    }

    /**
     * Collects managers in a fixed order: LBS, GPS restored, all parking-pay managers, then
     * offline. The expected size of 4 is only a capacity hint; because the parking-pay provider
     * contributes a collection through addAll, two parking-pay entries give five elements.
     * ImmutableSet keeps insertion order and drops duplicates.
     */
    ImmutableSet<BannerAvailabilityManager> setOfBannerAvailabilityManagerBuilder() {
      ImmutableSet.Builder<BannerAvailabilityManager> builder = ImmutableSet.builderWithExpectedSize(4);
      builder.add(deviceFeatureComponentImpl.provideLBSBannerAvailabilityManagerProvider.get());
      builder.add(deviceFeatureComponentImpl.provideGPSRestoredBannerAvailabilityManagerProvider.get());
      builder.addAll(deviceFeatureComponentImpl.provideParkingPayBannerAvailabilityManagerProvider.get());
      builder.add(deviceFeatureComponentImpl.provideOfflineBannerAvailabilityManagerProvider.get());
      return builder.build();
    }

    /**
     * Exposes the immutable set under the plain Set type the factory constructor takes.
     */
    Set<BannerAvailabilityManager> setOfBannerAvailabilityManager() {
      return setOfBannerAvailabilityManagerBuilder();
    }

    @Override
    public BannerViewModelFactory getViewModelFactory() {
      // Each call builds a new factory and a new manager set by calling the root providers' get()
      // again.
      return new BannerViewModelFactory(allowedBannerTypes, setOfBannerAvailabilityManager(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public BannerFragmentFactory getBannerFragmentFactory() {
      // Returns the same instance passed to the builder, never a new one.
      return bannerFragmentFactory;
    }
  }

  /**
   * Provides only a factory for the battery chart screen.
   */
  private static final class BatteryChartComponentImpl implements BatteryChartComponent {
    private final BatteryChartComponentImpl batteryChartComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    BatteryChartComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

    }

    @Override
    public BatteryChartViewModelFactory getViewModelFactory() {
      // Builds a new factory per call from the device, chart and time services, the root's
      // navigator and the UI scheduler; any null service from AppComponent raises
      // NullPointerException here.
      return new BatteryChartViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getChartsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Provides only a factory for the BLE connection screen.
   */
  private static final class BleConnectionComponentImpl implements BleConnectionComponent {
    private final BleConnectionComponentImpl bleConnectionComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    BleConnectionComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

    }

    @Override
    public BleConnectionViewModelFactory getViewModelFactory() {
      // Builds a new factory per call from the BLE connection preferences and the UI scheduler.
      return new BleConnectionViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getBleConnectionPreferences()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Provides only a factory for the BLE settings screen.
   */
  private static final class BleSettingsComponentImpl implements BleSettingsComponent {
    private final BleSettingsComponentImpl bleSettingsComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    BleSettingsComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

    }

    @Override
    public BleSettingsViewModelFactory getViewModelFactory() {
      // Builds a new factory per call from app config, the device interactor, the demo manager,
      // the root's navigator, the Bluetooth serial manager and the UI scheduler.
      return new BleSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getBluetoothDeviceSerialManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Command screen component; the only child that caches values across calls.
   */
  private static final class CommandComponentImpl implements CommandComponent {
    private final CommandComponentImpl commandComponentImpl = this;

    private final Boolean editModeOnly;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final CommandModule commandModule;

    /**
     * Left non-final because initialize assigns it after the constructor body has stored
     * commandModule and editModeOnly, which the provider reads when first called.
     */
    Provider<EditMode> provideEditModeOnlyProvider;

    Provider<EngineStartMinutesStorage> provideEngineStartMinutesStorageProvider;

    CommandComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        CommandModule commandModuleParam, Boolean editModeOnlyParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.commandModule = commandModuleParam;
      this.editModeOnly = editModeOnlyParam;

      // Must run after the fields above are set; the commandComponentImpl field initializer has
      // already run, so the providers receive a non-null self-reference.
      initialize(commandModuleParam, editModeOnlyParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommandModule commandModuleParam,
        final Boolean editModeOnlyParam) {
      // DoubleCheck computes the EditMode once on the first get() and returns that same object
      // afterwards; id 0 selects the EditMode branch of SwitchingProvider.
      this.provideEditModeOnlyProvider = DoubleCheck.provider(new SwitchingProvider<EditMode>(deviceFeatureComponentImpl, commandComponentImpl, 0));
      // id 1 selects the storage branch; caching here lets both getters that use this provider see
      // one storage instance.
      this.provideEngineStartMinutesStorageProvider = DoubleCheck.provider(new SwitchingProvider<EngineStartMinutesStorage>(deviceFeatureComponentImpl, commandComponentImpl, 1));
    }

    @Override
    public CommandViewModelFactory getViewModelFactory() {
      // The EditMode passed in is the cached one, so repeated factories built from this component
      // share it.
      return new CommandViewModelFactory(provideEditModeOnlyProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getCmdInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), deviceFeatureComponentImpl.provideEmergencyCodePublisherProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public EngineStartMinutesViewModelFactory getEngineStartMinutesViewModelFactory() {
      // Uses the cached storage, the same object getEngineStartMinutesStorage returns.
      return new EngineStartMinutesViewModelFactory(provideEngineStartMinutesStorageProvider.get());
    }

    @Override
    public EmergencyCodeViewModelFactory getEmergencyCodeViewModelFactory() {
      // Builds a new factory per call from the device and secrets interactors, the root's
      // emergency code provider and the UI scheduler.
      return new EmergencyCodeViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSecretsInteractor()), deviceFeatureComponentImpl.provideEmergencyCodeProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public EngineStartMinutesStorage getEngineStartMinutesStorage() {
      // Returns the cached instance shared with getEngineStartMinutesViewModelFactory.
      return provideEngineStartMinutesStorageProvider.get();
    }

    /**
     * One provider class serves both bindings by switching on id, reading state from the owning
     * component when get() runs rather than at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final CommandComponentImpl commandComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          CommandComponentImpl commandComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.commandComponentImpl = commandComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids come only from initialize: 0 for EditMode and 1 for EngineStartMinutesStorage.
        switch (id) {
          case 0: // ru.bravania.app.feature.device.commands.EditMode 
          // Reads the module and the possibly-null editModeOnly from the component at call time.
          return (T) CommandModule_ProvideEditModeOnlyFactory.provideEditModeOnly(commandComponentImpl.commandModule, commandComponentImpl.editModeOnly);

          case 1: // ru.bravania.app.feature.device.commands.EngineStartMinutesStorage 
          // The Application is fetched only on the first get(), since DoubleCheck caches the
          // result; a null Application raises NullPointerException.
          return (T) CommandModule_ProvideEngineStartMinutesStorageFactory.provideEngineStartMinutesStorage(commandComponentImpl.commandModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Any other id fails fast with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
