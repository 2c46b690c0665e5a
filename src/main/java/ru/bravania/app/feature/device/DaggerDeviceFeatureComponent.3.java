/*
 * Builds the device feature's object graph with Dagger. A builder takes the app-wide component and
 * creates the feature component. Child components for the device screens (notifications, map,
 * history and others) each keep a reference to that parent and read shared services from its
 * appComponent field and its providers. A child can therefore be built only from an existing
 * parent. Screen-specific inputs such as a device id or a location engine manager enter through
 * the child builders, are checked in build(), and are stored on the child until its view model
 * factory is assembled.
 */
package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.history.HistoryViewComponent;
import ru.bravania.app.feature.device.history.HistoryViewModelFactory;
import ru.bravania.app.feature.device.map.LayersPickerViewComponent;
import ru.bravania.app.feature.device.map.LayersPickerViewModelFactory;
import ru.bravania.app.feature.device.map.LocationToggleManager;
import ru.bravania.app.feature.device.map.MapViewComponent;
import ru.bravania.app.feature.device.map.MapViewModelFactory;
import ru.bravania.app.feature.device.map.MapViewModule;
import ru.bravania.app.feature.device.map.MapViewModule_ProvideLocationToggleManagerFactory;
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManager;
import ru.bravania.app.feature.device.map.mapbox.MapboxViewComponent;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewComponent;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory;
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewComponent;
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModelFactory;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewComponent;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewModelFactory;
import ru.bravania.app.feature.device.settings.notifications.StringNameProvider;
import ru.bravania.app.feature.device.settings.units.MeasureUnitComponent;
import ru.bravania.app.feature.device.settings.units.MeasureUnitViewModelFactory;
import ru.bravania.app.feature.device.settings.units.UnitNameProvider;
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModelFactory;
import ru.bravania.app.mapbox.MapboxUrlsProvider;

/**
 * Holds the feature component's builder and every child component with its builder as nested
 * private classes. Callers reach them only through the DeviceFeatureComponent and child Builder
 * interfaces.
 */
public final class DaggerDeviceFeatureComponent {
  /**
   * Collects the single required input, the app-wide component, before the feature component can
   * be created.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    /**
     * Stays null until appComponent(...) is called, and build() relies on that null to detect a
     * missing setter.
     */
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at the setter with a NullPointerException, so a bad argument fails here
      // rather than later inside a screen.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      // Throws IllegalStateException naming AppComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A fresh DeviceFeatureModule is created for every build, so two feature components never
      // share module state.
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }

  /**
   * Child component for the notifications screen. It carries a name provider and device id chosen
   * by the caller and takes everything else from the parent.
   */
  private static final class NotificationsViewComponentImpl implements NotificationsViewComponent {
    private final NotificationsViewComponentImpl notificationsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller-supplied provider handed unchanged to every factory this component creates.
     */
    private final StringNameProvider nameProvider;

    /**
     * Boxed device id, guaranteed non-null by the builder's build() check.
     */
    private final Long deviceId;

    NotificationsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        StringNameProvider nameProviderParam, Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.nameProvider = nameProviderParam;
      this.deviceId = deviceIdParam;
    }

    @Override
    public NotificationsViewModelFactory getViewModelFactory() {
      // Creates a new factory on each call. Each app-level service is fetched again and passed
      // through checkNotNullFromComponent, which throws NullPointerException if the app component
      // returned null. The navigator comes from the parent's provider.
      return new NotificationsViewModelFactory(nameProvider, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Gathers the notifications screen's two required inputs. Both must be set before build().
   */
  private static final class NotificationsViewComponentBuilder implements NotificationsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private StringNameProvider nameProvider;

    /**
     * Kept as a boxed Long so that null can mean "not set yet".
     */
    private Long deviceId;

    private NotificationsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public NotificationsViewComponentBuilder nameProvider(StringNameProvider nameProvider) {
      this.nameProvider = Preconditions.checkNotNull(nameProvider);
      return this;
    }

    @Override
    public NotificationsViewComponentBuilder deviceId(long deviceId) {
      // The primitive argument is autoboxed before the check, so this call only stores the value
      // and cannot throw.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public NotificationsViewComponent build() {
      // Both requirements are checked in turn. The first missing one raises IllegalStateException
      // naming its class, for example Long if deviceId(...) was skipped.
      Preconditions.checkBuilderRequirement(nameProvider, StringNameProvider.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new NotificationsViewComponentImpl(deviceFeatureComponentImpl, nameProvider, deviceId);
    }
  }

  /**
   * Child component for the measure-unit settings screen. It is tied to one device id and takes
   * its services from the parent.
   */
  private static final class MeasureUnitComponentImpl implements MeasureUnitComponent {
    private final MeasureUnitComponentImpl measureUnitComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    MeasureUnitComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        UnitNameProvider unitProviderParam, Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceIdParam;
    }

    @Override
    public MeasureUnitViewModelFactory getViewModelFactory() {
      // Builds a new factory per call, passing the stored device id with app-level interactors,
      // the parent's navigator and the UI scheduler. Each app-level value is null-checked on
      // retrieval.
      return new MeasureUnitViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Collects the unit name provider and device id. build() refuses to proceed until both are
   * present.
   */
  private static final class MeasureUnitComponentBuilder implements MeasureUnitComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private UnitNameProvider unitProvider;

    private Long deviceId;

    private MeasureUnitComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MeasureUnitComponentBuilder unitProvider(UnitNameProvider unitProvider) {
      this.unitProvider = Preconditions.checkNotNull(unitProvider);
      return this;
    }

    @Override
    public MeasureUnitComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public MeasureUnitComponent build() {
      // Throws IllegalStateException naming UnitNameProvider or Long, whichever is missing first.
      Preconditions.checkBuilderRequirement(unitProvider, UnitNameProvider.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new MeasureUnitComponentImpl(deviceFeatureComponentImpl, unitProvider, deviceId);
    }
  }

  /**
   * Child component with no inputs of its own. It only exposes the Mapbox URL provider held by the
   * app component.
   */
  private static final class MapboxViewComponentImpl implements MapboxViewComponent {
    private final MapboxViewComponentImpl mapboxViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    MapboxViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      // Fetches the provider from the app component on each call and throws NullPointerException
      // if that returns null.
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * Has no setters, so build() always succeeds given a parent.
   */
  private static final class MapboxViewComponentBuilder implements MapboxViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private MapboxViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MapboxViewComponent build() {
      return new MapboxViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child component for the map screen. It is the only child here that keeps a scoped binding of
   * its own, the location toggle manager.
   */
  private static final class MapViewComponentImpl implements MapViewComponent {
    private final MapViewComponentImpl mapViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller-supplied engine manager passed unchanged into every MapViewModelFactory.
     */
    private final LocationEngineManager locationEngineManager;

    /**
     * Module instance read by SwitchingProvider when it first creates the toggle manager.
     */
    private final MapViewModule mapViewModule;

    /**
     * Assigned once in initialize() during construction and read by getViewModelFactory().
     */
    Provider<LocationToggleManager> provideLocationToggleManagerProvider;

    MapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        MapViewModule mapViewModuleParam, LocationEngineManager locationEngineManagerParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.locationEngineManager = locationEngineManagerParam;
      this.mapViewModule = mapViewModuleParam;
      // Runs after both fields are assigned, because the provider it installs later reads
      // mapViewModule through this instance.
      initialize(mapViewModuleParam, locationEngineManagerParam);

    }

    private void initialize(final MapViewModule mapViewModuleParam,
        final LocationEngineManager locationEngineManagerParam) {
      // DoubleCheck memoizes the switching provider. The first get() creates the
      // LocationToggleManager, and every later call on this MapViewComponentImpl returns that same
      // instance. Id 0 selects the toggle manager binding.
      this.provideLocationToggleManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationToggleManager>(deviceFeatureComponentImpl, mapViewComponentImpl, 0));
    }

    @Override
    public MapViewModelFactory getViewModelFactory() {
      // Each call builds a new factory and fetches the app-level services anew. The toggle manager
      // comes from the memoized provider, so repeated factories from one component share a single
      // toggle manager along with the same location engine manager.
      return new MapViewModelFactory(deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), locationEngineManager, provideLocationToggleManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Provider that defers creation of a binding until get(). It dispatches on a numeric id, so
     * one class can serve several bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final MapViewComponentImpl mapViewComponentImpl;

      /**
       * Selects which binding get() builds. Only 0 is handled.
       */
      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          MapViewComponentImpl mapViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.mapViewComponentImpl = mapViewComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Any id other than 0 ends in AssertionError carrying that id.
        switch (id) {
          case 0: // ru.bravania.app.feature.device.map.LocationToggleManager
          // Delegates to the module's provision method with the component's MapViewModule and the
          // application from the app component. The application is null-checked first.
          return (T) MapViewModule_ProvideLocationToggleManagerFactory.provideLocationToggleManager(mapViewComponentImpl.mapViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the location engine manager required by the map component.
   */
  private static final class MapViewComponentBuilder implements MapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private LocationEngineManager locationEngineManager;

    private MapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MapViewComponentBuilder locationEngineManager(
        LocationEngineManager locationEngineManager) {
      this.locationEngineManager = Preconditions.checkNotNull(locationEngineManager);
      return this;
    }

    @Override
    public MapViewComponent build() {
      Preconditions.checkBuilderRequirement(locationEngineManager, LocationEngineManager.class);
      // Throws IllegalStateException if the engine manager is missing. Otherwise it gives the new
      // component its own fresh MapViewModule.
      return new MapViewComponentImpl(deviceFeatureComponentImpl, new MapViewModule(), locationEngineManager);
    }
  }

  /**
   * Child component serving the map settings and speed-limit screens. It exposes one factory for
   * each.
   */
  private static final class MapSettingsViewComponentImpl implements MapSettingsViewComponent {
    private final MapSettingsViewComponentImpl mapSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    MapSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MapSettingsViewModelFactory getMapSettingsViewModelFactory() {
      // Creates a new factory per call. The permission manager comes from the parent's provider,
      // and the other services come null-checked from the app component.
      return new MapSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGooglePlayServiceManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), deviceFeatureComponentImpl.provideMapSettingsPermissionManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public SpeedLimitViewModelFactory getSpeedLimitViewModelFactory() {
      // Builds the speed-limit factory from the device and settings interactors plus the UI
      // scheduler, each null-checked on retrieval.
      return new SpeedLimitViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Has no inputs, so build() only wraps the parent.
   */
  private static final class MapSettingsViewComponentBuilder implements MapSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private MapSettingsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MapSettingsViewComponent build() {
      return new MapSettingsViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child component for the main screen settings, bound to one device id.
   */
  private static final class MainScreenSettingsViewComponentImpl implements MainScreenSettingsViewComponent {
    private final MainScreenSettingsViewComponentImpl mainScreenSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    MainScreenSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceIdParam;
    }

    @Override
    public MainScreenSettingsViewModelFactory getViewModelFactory() {
      // Combines the stored device id with app settings, device and module interactors, the
      // parent's navigator and the UI scheduler into a new factory on every call.
      return new MainScreenSettingsViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getModulesInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Requires only a device id before build().
   */
  private static final class MainScreenSettingsViewComponentBuilder implements MainScreenSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private Long deviceId;

    private MainScreenSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public MainScreenSettingsViewComponentBuilder deviceId(long deviceId) {
      // The long argument is boxed before the check, so a value is always stored here.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public MainScreenSettingsViewComponent build() {
      // Throws IllegalStateException naming Long if deviceId(...) was never called.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new MainScreenSettingsViewComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Child component for the map layers picker. It needs nothing beyond the parent.
   */
  private static final class LayersPickerViewComponentImpl implements LayersPickerViewComponent {
    private final LayersPickerViewComponentImpl layersPickerViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    LayersPickerViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public LayersPickerViewModelFactory getViewModelFactory() {
      // Each call returns a new factory whose six arguments all come from the app component, and
      // each is null-checked as it is fetched.
      return new LayersPickerViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGooglePlayServiceManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Has no setters, so build() always produces a component for the given parent.
   */
  private static final class LayersPickerViewComponentBuilder implements LayersPickerViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private LayersPickerViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public LayersPickerViewComponent build() {
      return new LayersPickerViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child component for the history screen. It takes every dependency from the parent.
   */
  private static final class HistoryViewComponentImpl implements HistoryViewComponent {
    private final HistoryViewComponentImpl historyViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    HistoryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public HistoryViewModelFactory getViewModelFactory() {
      // Builds a new factory per call from the device and history interactors, the vision proxy
      // factory, the parent's navigator and the UI scheduler.
      return new HistoryViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVisionProxyFactory()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Has no required inputs. It exists so callers create the history component through the same
   * builder pattern as the other children.
   */
  private static final class HistoryViewComponentBuilder implements HistoryViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private HistoryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public HistoryViewComponent build() {
      // Shares the parent's appComponent and providers with the new component rather than copying
      // them.
      return new HistoryViewComponentImpl(deviceFeatureComponentImpl);
    }
  }
}
