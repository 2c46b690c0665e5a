/*
 * Assembles the device feature's dependency graph with Dagger: a builder takes the
 * application-level AppComponent and creates the feature component, and builders for the
 * screen-level subcomponents each hold that feature component instance. Each subcomponent's
 * getViewModelFactory builds a new factory on every call. Interactors, configuration and the UI
 * scheduler come from the AppComponent, and shared helpers such as the navigator and name
 * providers come from providers held by the feature component. The geofence subcomponents also
 * carry per-screen values collected by their builders, and their build() methods refuse to run
 * until the required values are set. The settings and location subcomponents each keep a private
 * memoised provider that creates one view-local object from their own module and the Application.
 */
package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesComponent;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesViewModelFactory;
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesComponent;
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsViewComponent;
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsViewModelFactory;
import ru.bravania.app.feature.device.map.CoordinatesCopyManager;
import ru.bravania.app.feature.device.map.DeviceLocationViewComponent;
import ru.bravania.app.feature.device.map.DeviceLocationViewModelFactory;
import ru.bravania.app.feature.device.map.DeviceLocationViewModule;
import ru.bravania.app.feature.device.map.DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory;
import ru.bravania.app.feature.device.settings.DeviceSettingsHintStorage;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewComponent;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModelFactory;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModule;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModule_ProvideHintStorageFactory;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewComponent;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModelFactory;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewComponent;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModelFactory;
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryComponent;
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryViewModelFactory;
import ru.bravania.app.mapbox.MapboxUrlsProvider;

/**
 * Holds the feature builder and all screen subcomponent classes; every nested class is private and
 * static, so instances are reached only through the builder and the component interfaces they
 * implement.
 */
public final class DaggerDeviceFeatureComponent {
  /**
   * Collects the one required input, the AppComponent, before a feature component can be created.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent component) {
      // Rejects null at once with a NullPointerException, so a null component fails at this call
      // rather than later inside build().
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called, so
      // build() cannot produce a component without its parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() creates a new DeviceFeatureModule and a new feature component; two calls
      // give two independent graphs that share only the AppComponent.
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }

  /**
   * This subcomponent takes no screen arguments, so the builder only remembers the parent and
   * build() passes it on.
   */
  private static final class EmbeddedElectricStatusesComponentBuilder implements
      EmbeddedElectricStatusesComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedElectricStatusesComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedElectricStatusesComponent build() {
      return new EmbeddedElectricStatusesComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Needs no screen arguments; build() may be called repeatedly, and each call returns a new
   * component bound to the same parent.
   */
  private static final class ElectricStatusesComponentBuilder implements
      ElectricStatusesComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ElectricStatusesComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ElectricStatusesComponent build() {
      return new ElectricStatusesComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Keeps only the parent reference; every dependency is fetched from the parent or the
   * AppComponent at the moment a factory is requested.
   */
  private static final class ElectricStatusesComponentImpl implements ElectricStatusesComponent {
    private final ElectricStatusesComponentImpl electricStatusesComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ElectricStatusesComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ElectricStatusesViewModelFactory getViewModelFactory() {
      // Values from the AppComponent go through checkNotNullFromComponent, which throws
      // NullPointerException if the AppComponent returns null. The vehicles storage helper and the
      // navigator come from the parent's providers, so whether they are shared between calls
      // depends on those providers.
      return new ElectricStatusesViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideVehiclesStorageHelperProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class EditTelemetryComponentBuilder implements
      EditTelemetryComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditTelemetryComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditTelemetryComponent build() {
      return new EditTelemetryComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Component for the telemetry indicator editing screen; like the electric statuses component it
   * holds nothing but the parent.
   */
  private static final class EditTelemetryComponentImpl implements EditTelemetryComponent {
    private final EditTelemetryComponentImpl editTelemetryComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    EditTelemetryComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditTelemetryViewModelFactory getViewModelFactory() {
      // Passes nine dependencies in a fixed order. The OBD name provider and the navigator come
      // from the parent's providers, and the seven others come from the AppComponent, each
      // null-checked so a missing binding fails here instead of inside the factory.
      return new EditTelemetryViewModelFactory(deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTelemetryInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getParkingPayInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Gathers the screen arguments for editing a geofence. deviceId and availableColors are required
   * before build(), while geofence is optional and may stay null.
   */
  private static final class EditGeofenceViewComponentBuilder implements EditGeofenceViewComponent.Builder {
    /**
     * Boxed Long so that null can mean "never set" for the requirement check in build().
     */
    private Long deviceId;

    private ItemGeofence geofence;

    private List<Integer> availableColors;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditGeofenceViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditGeofenceViewComponentBuilder deviceId(long deviceId) {
      // The long parameter is autoboxed, so this null check cannot fail; the call itself is
      // enforced only by the check in build().
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public EditGeofenceViewComponentBuilder geofence(ItemGeofence geofence) {
      // Stored without a null check and not required by build(), so a null geofence passes through
      // unchanged to the view model factory.
      this.geofence = geofence;
      return this;
    }

    @Override
    public EditGeofenceViewComponentBuilder availableColors(List<Integer> availableColors) {
      // Null is rejected here with a NullPointerException; an empty list is accepted.
      this.availableColors = Preconditions.checkNotNull(availableColors);
      return this;
    }

    @Override
    public EditGeofenceViewComponent build() {
      // Throws IllegalStateException if deviceId(...) or availableColors(...) was not called;
      // geofence is not checked.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(availableColors, List.class);
      return new EditGeofenceViewComponentImpl(deviceFeatureComponentImpl, deviceId, geofence, availableColors);
    }
  }

  /**
   * Keeps the builder's values for the component's lifetime, so every factory it creates receives
   * the same deviceId, geofence and colour list references.
   */
  private static final class EditGeofenceViewComponentImpl implements EditGeofenceViewComponent {
    private final EditGeofenceViewComponentImpl editGeofenceViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    private final ItemGeofence geofence;

    private final List<Integer> availableColors;

    EditGeofenceViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceId, ItemGeofence geofence, List<Integer> availableColors) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceId;
      this.geofence = geofence;
      this.availableColors = availableColors;
    }

    @Override
    public EditGeofenceViewModelFactory getViewModelFactory() {
      // Screen values come first, then the geofences, device and vehicles interactors from the
      // AppComponent, the day name provider and navigator from the parent, and finally the UI
      // scheduler.
      return new EditGeofenceViewModelFactory(deviceId, geofence, availableColors, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      // Asks the AppComponent on every call without caching and throws NullPointerException if it
      // returns null.
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * Same pattern as the geofence edit builder plus geofenceDraft, which, unlike geofence, is both
   * null-checked in its setter and required by build().
   */
  private static final class EditGeofenceColorViewComponentBuilder implements EditGeofenceColorViewComponent.Builder {
    private Long deviceId;

    private ItemGeofence geofence;

    private ItemGeofence geofenceDraft;

    private List<Integer> availableColors;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditGeofenceColorViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditGeofenceColorViewComponentBuilder deviceId(long deviceId) {
      // Autoboxing makes this check always pass; build() enforces that deviceId(...) was called.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public EditGeofenceColorViewComponentBuilder geofence(ItemGeofence geofence) {
      // Left unchecked, so geofence may be null while geofenceDraft may not.
      this.geofence = geofence;
      return this;
    }

    @Override
    public EditGeofenceColorViewComponentBuilder geofenceDraft(ItemGeofence geofenceDraft) {
      // A null draft is rejected at once with a NullPointerException.
      this.geofenceDraft = Preconditions.checkNotNull(geofenceDraft);
      return this;
    }

    @Override
    public EditGeofenceColorViewComponentBuilder availableColors(List<Integer> availableColors) {
      this.availableColors = Preconditions.checkNotNull(availableColors);
      return this;
    }

    @Override
    public EditGeofenceColorViewComponent build() {
      // Three values are required: deviceId, geofenceDraft and availableColors. Leaving any of
      // them unset throws IllegalStateException; geofence alone may be absent.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(geofenceDraft, ItemGeofence.class);
      Preconditions.checkBuilderRequirement(availableColors, List.class);
      return new EditGeofenceColorViewComponentImpl(deviceFeatureComponentImpl, deviceId, geofence, geofenceDraft, availableColors);
    }
  }

  private static final class EditGeofenceColorViewComponentImpl implements EditGeofenceColorViewComponent {
    private final EditGeofenceColorViewComponentImpl editGeofenceColorViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    private final ItemGeofence geofence;

    private final ItemGeofence geofenceDraft;

    private final List<Integer> availableColors;

    EditGeofenceColorViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceId, ItemGeofence geofence, ItemGeofence geofenceDraft,
        List<Integer> availableColors) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceId;
      this.geofence = geofence;
      this.geofenceDraft = geofenceDraft;
      this.availableColors = availableColors;
    }

    @Override
    public EditGeofenceColorViewModelFactory getViewModelFactory() {
      // Takes fewer dependencies than the edit screen's factory: beyond the four screen values,
      // only the geofences interactor, the navigator and the UI scheduler.
      return new EditGeofenceColorViewModelFactory(deviceId, geofence, geofenceDraft, availableColors, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      // Looked up on each call; a null from the AppComponent throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * No screen arguments are needed; build() just ties a new component to the parent.
   */
  private static final class EditFuelSettingsViewComponentBuilder implements
      EditFuelSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditFuelSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditFuelSettingsViewComponent build() {
      return new EditFuelSettingsViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  private static final class EditFuelSettingsViewComponentImpl implements EditFuelSettingsViewComponent {
    private final EditFuelSettingsViewComponentImpl editFuelSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    EditFuelSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditFuelSettingsViewModelFactory getViewModelFactory() {
      // Combines the device and settings interactors from the AppComponent with the parent's OBD
      // name provider and the UI scheduler; a new factory is created per call.
      return new EditFuelSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * build() creates a fresh DeviceSettingsViewModule each time, so every settings component has
   * its own module and therefore its own hint storage.
   */
  private static final class DeviceSettingsViewComponentBuilder implements DeviceSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private DeviceSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public DeviceSettingsViewComponent build() {
      // The module is created here rather than supplied by the caller, so callers cannot replace
      // it.
      return new DeviceSettingsViewComponentImpl(deviceFeatureComponentImpl, new DeviceSettingsViewModule());
    }
  }

  private static final class DeviceSettingsViewComponentImpl implements DeviceSettingsViewComponent {
    /**
     * Read lazily by SwitchingProvider when the hint storage is first requested.
     */
    private final DeviceSettingsViewModule deviceSettingsViewModule;

    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when initialize hands it to SwitchingProvider.
     */
    private final DeviceSettingsViewComponentImpl deviceSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Assigned once in initialize; getViewModelFactory relies on it, so it must be set before any
     * factory is requested.
     */
    Provider<DeviceSettingsHintStorage> provideHintStorageProvider;

    DeviceSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        DeviceSettingsViewModule deviceSettingsViewModuleParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceSettingsViewModule = deviceSettingsViewModuleParam;

      // Runs last in the constructor so that both fields it depends on are already assigned; only
      // the provider is created here, not the hint storage.
      initialize(deviceSettingsViewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DeviceSettingsViewModule deviceSettingsViewModuleParam) {
      // DoubleCheck memoises the first result using double-checked locking, so even concurrent
      // first calls yield one DeviceSettingsHintStorage per settings component; a new settings
      // component gets a new storage.
      this.provideHintStorageProvider = DoubleCheck.provider(new SwitchingProvider<DeviceSettingsHintStorage>(deviceFeatureComponentImpl, deviceSettingsViewComponentImpl, 0));
    }

    @Override
    public DeviceSettingsViewModelFactory getViewModelFactory() {
      // Passes eleven dependencies. The hint storage comes from this component's memoised provider
      // and the navigator from the parent; the rest come from the AppComponent, each null-checked.
      return new DeviceSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getInformingAvailabilityManagers()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getObdInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getRemindersInteractor()), provideHintStorageProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Builds one binding chosen by a numeric id; only id 0 is defined, producing
     * DeviceSettingsHintStorage.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final DeviceSettingsViewComponentImpl deviceSettingsViewComponentImpl;

      /**
       * Fixed at construction and selects the branch taken in get().
       */
      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          DeviceSettingsViewComponentImpl deviceSettingsViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.deviceSettingsViewComponentImpl = deviceSettingsViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.settings.DeviceSettingsHintStorage
          // Calls the module's provider method with this component's module and the Application
          // from the AppComponent; a null Application throws NullPointerException before the
          // module is reached.
          return (T) DeviceSettingsViewModule_ProvideHintStorageFactory.provideHintStorage(deviceSettingsViewComponentImpl.deviceSettingsViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Any id other than 0 throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Location screen component; it follows the settings component's shape, but its
   * DeviceLocationViewModule is passed in by the constructor's caller and the memoised object is a
   * CoordinatesCopyManager.
   */
  private static final class DeviceLocationViewComponentImpl implements DeviceLocationViewComponent {
    private final DeviceLocationViewModule deviceLocationViewModule;

    /**
     * Initialised before the constructor body, so initialize can pass it to SwitchingProvider.
     */
    private final DeviceLocationViewComponentImpl deviceLocationViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Assigned in initialize; returns one CoordinatesCopyManager per location component, created
     * on the first get().
     */
    Provider<CoordinatesCopyManager> provideCoordinatesCopyManagerProvider;

    DeviceLocationViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        DeviceLocationViewModule deviceLocationViewModuleParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceLocationViewModule = deviceLocationViewModuleParam;

      // Must finish before getViewModelFactory is called, which the constructor guarantees.
      initialize(deviceLocationViewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DeviceLocationViewModule deviceLocationViewModuleParam) {
      // Wrapped in DoubleCheck so repeated or concurrent get() calls share a single
      // CoordinatesCopyManager for this component.
      this.provideCoordinatesCopyManagerProvider = DoubleCheck.provider(new SwitchingProvider<CoordinatesCopyManager>(deviceFeatureComponentImpl, deviceLocationViewComponentImpl, 0));
    }

    @Override
    public DeviceLocationViewModelFactory getViewModelFactory() {
      // The copy manager comes from this component, the day name provider from the parent, and the
      // device interactor and UI scheduler from the AppComponent.
      return new DeviceLocationViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), provideCoordinatesCopyManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Same dispatch scheme as the settings SwitchingProvider; only id 0, for
     * CoordinatesCopyManager, is defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final DeviceLocationViewComponentImpl deviceLocationViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          DeviceLocationViewComponentImpl deviceLocationViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.deviceLocationViewComponentImpl = deviceLocationViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.map.CoordinatesCopyManager
          // Uses this component's module and the Application from the AppComponent; a null
          // Application throws NullPointerException here.
          return (T) DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory.provideCoordinatesCopyManager(deviceLocationViewComponentImpl.deviceLocationViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Ids other than 0 throw AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
