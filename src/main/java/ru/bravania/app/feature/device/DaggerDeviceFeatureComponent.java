/*
 * Wires the device feature's screens to their dependencies with Dagger. builder() returns a
 * builder that needs an AppComponent before build(), and the resulting parent component hands out
 * one fresh builder per screen. Each screen builder checks its required runtime arguments and
 * creates a child component that keeps a reference to the parent. Child methods assemble view
 * model factories from AppComponent interactors and from the parent's cached providers. Bindings
 * wrapped in DoubleCheck are created on first use and then reused for the life of the component
 * that owns them, while every view model factory is a new object per call.
 */
package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Set;

import io.reactivex.Scheduler;

import com.google.common.collect.ImmutableSet;
import ru.bravania.app.AppComponent;
import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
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
import ru.bravania.app.feature.device.commands.EmergencyCodeProvider;
import ru.bravania.app.feature.device.commands.EmergencyCodePublisher;
import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter;
import ru.bravania.app.feature.device.commands.EngineStartMinutesStorage;
import ru.bravania.app.feature.device.commands.EngineStartMinutesViewModelFactory;
import ru.bravania.app.feature.device.control.AutostartViewModelFactory;
import ru.bravania.app.feature.device.control.ControlComponent;
import ru.bravania.app.feature.device.control.ControlViewModelFactory;
import ru.bravania.app.feature.device.control.EmergencyCodeViewModelFactory;
import ru.bravania.app.feature.device.control.EngineViewModelFactory;
import ru.bravania.app.feature.device.control.GuardViewModelFactory;
import ru.bravania.app.feature.device.control.HeaderViewModelFactory;
import ru.bravania.app.feature.device.control.IndicatorsViewModelFactory;
import ru.bravania.app.feature.device.control.LastEventProvider;
import ru.bravania.app.feature.device.control.LastEventViewModelFactory;
import ru.bravania.app.feature.device.control.ModeViewModelFactory;
import ru.bravania.app.feature.device.control.ReedAlarmViewModelFactory;
import ru.bravania.app.feature.device.control.RideViewModelFactory;
import ru.bravania.app.feature.device.control.SensorViewModelFactory;
import ru.bravania.app.feature.device.control.SmartComfortViewModelFactory;
import ru.bravania.app.feature.device.control.StatusViewModelFactory;
import ru.bravania.app.feature.device.control.TelemetryViewModelFactory;
import ru.bravania.app.feature.device.control.TimerViewModelFactory;
import ru.bravania.app.feature.device.control.TooltipsViewModelFactory;
import ru.bravania.app.feature.device.control.VehicleStorageHelper;
import ru.bravania.app.feature.device.control.VehicleViewModelFactory;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesComponent;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesViewModelFactory;
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesComponent;
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModelFactory;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedGoogleMapViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapLibreViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapViewModelFactory;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModelFactory;
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortComponent;
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModelFactory;
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsViewComponent;
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsViewModelFactory;
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewComponent;
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModelFactory;
import ru.bravania.app.feature.device.history.HistoryViewComponent;
import ru.bravania.app.feature.device.history.HistoryViewModelFactory;
import ru.bravania.app.feature.device.history.info.HistoryInfoModule;
import ru.bravania.app.feature.device.history.info.HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewComponent;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewModelFactory;
import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider;
import ru.bravania.app.feature.device.history.player.HistoryPlayerViewModelFactory;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewComponent;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule_ProvideOrientationManagerFactory;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule_ProvidePlayerManagerFactory;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.map.CoordinatesCopyManager;
import ru.bravania.app.feature.device.map.DayNameProvider;
import ru.bravania.app.feature.device.map.DeviceLocationViewComponent;
import ru.bravania.app.feature.device.map.DeviceLocationViewModelFactory;
import ru.bravania.app.feature.device.map.DeviceLocationViewModule;
import ru.bravania.app.feature.device.map.DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory;
import ru.bravania.app.feature.device.map.LayersPickerViewComponent;
import ru.bravania.app.feature.device.map.LayersPickerViewModelFactory;
import ru.bravania.app.feature.device.map.LocationToggleManager;
import ru.bravania.app.feature.device.map.MapViewComponent;
import ru.bravania.app.feature.device.map.MapViewModelFactory;
import ru.bravania.app.feature.device.map.MapViewModule;
import ru.bravania.app.feature.device.map.MapViewModule_ProvideLocationToggleManagerFactory;
import ru.bravania.app.feature.device.map.TrackViewComponent;
import ru.bravania.app.feature.device.map.TrackViewModelFactory;
import ru.bravania.app.feature.device.map.google.GoogleMapViewComponent;
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManager;
import ru.bravania.app.feature.device.map.mapbox.MapboxViewComponent;
import ru.bravania.app.feature.device.map.settings.MapSettingsPermissionManager;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewComponent;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.rank.RankViewComponent;
import ru.bravania.app.feature.device.rank.RankViewModelFactory;
import ru.bravania.app.feature.device.rank.history.ColorProvider;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewComponent;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewModelFactory;
import ru.bravania.app.feature.device.rank.quality.RankQualityViewComponent;
import ru.bravania.app.feature.device.rank.quality.RankQualityViewModelFactory;
import ru.bravania.app.feature.device.settings.DeviceSettingsHintStorage;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewComponent;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModelFactory;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModule;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModule_ProvideHintStorageFactory;
import ru.bravania.app.feature.device.settings.autostart.AutostartComponent;
import ru.bravania.app.feature.device.settings.ble.BleConnectionComponent;
import ru.bravania.app.feature.device.settings.ble.BleConnectionViewModelFactory;
import ru.bravania.app.feature.device.settings.ble.BleSettingsComponent;
import ru.bravania.app.feature.device.settings.ble.BleSettingsViewModelFactory;
import ru.bravania.app.feature.device.settings.can.ObdErrorsComponent;
import ru.bravania.app.feature.device.settings.can.ObdErrorsViewModelFactory;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewComponent;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModelFactory;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewComponent;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModelFactory;
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewComponent;
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModelFactory;
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryComponent;
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryViewModelFactory;
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewComponent;
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModelFactory;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewComponent;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewModelFactory;
import ru.bravania.app.feature.device.settings.notifications.StringNameProvider;
import ru.bravania.app.feature.device.settings.personalization.PersonalizationComponent;
import ru.bravania.app.feature.device.settings.personalization.PersonalizationViewModelFactory;
import ru.bravania.app.feature.device.settings.reed.ReedComponent;
import ru.bravania.app.feature.device.settings.reed.ReedEditComponent;
import ru.bravania.app.feature.device.settings.reed.ReedEditViewModelFactory;
import ru.bravania.app.feature.device.settings.reed.ReedViewModelFactory;
import ru.bravania.app.feature.device.settings.sensors.SensorsViewComponent;
import ru.bravania.app.feature.device.settings.sensors.SensorsViewModelFactory;
import ru.bravania.app.feature.device.settings.units.MeasureUnitComponent;
import ru.bravania.app.feature.device.settings.units.MeasureUnitViewModelFactory;
import ru.bravania.app.feature.device.settings.units.UnitNameProvider;
import ru.bravania.app.feature.device.sim.SimCardsComponent;
import ru.bravania.app.feature.device.sim.SimViewModelFactory;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewComponent;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory;
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider;
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModelFactory;
import ru.bravania.app.feature.device.vehicles.MarketViewModelFactory;
import ru.bravania.app.feature.device.vehicles.VehiclesViewComponent;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModelFactory;
import ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModelFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewComponent;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideOrientationManagerFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvidePlayerManagerFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory;
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModelFactory;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewComponent;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule_ProvideVisionImageFileManagerFactory;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory;
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.app.feature.device.vision.main.VisionViewModelFactory;
import ru.bravania.app.feature.device.vision.main.di.VisionViewComponent;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule_ProvideOrientationManagerFactory;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule_ProvidePlayerManagerFactory;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule_ProvidePlayerMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewComponent;
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewModelFactory;
import ru.bravania.app.mapbox.MapboxUrlsProvider;
import ru.bravania.app.util.ElapsedTimeFormatter;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

// Builder of the device feature component, its implementation, and the nested component
// implementations and builders for every screen of the feature, which wire their view models
// from the app component.
public final class DaggerDeviceFeatureComponent {

  /**
   * Collects the one required input, the AppComponent, and turns it into a
   * DeviceFeatureComponentImpl. The same builder may call build() more than once; each call
   * creates a separate parent component with its own DeviceFeatureModule and its own set of cached
   * providers, so objects such as the navigator are not shared between the results.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {

      /**
       * Stays null until appComponent(...) is called; build() refuses to proceed while it is still
       * null.
       */
      private AppComponent appComponent;

     /**
      * Preconditions.checkNotNull throws NullPointerException right here on a null argument, so a
      * null AppComponent never reaches build(). Returns this so the setter can be chained with
      * build().
      */
     @Override
      public Builder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
      }

     /**
      * checkBuilderRequirement throws IllegalStateException when appComponent(...) was never
      * called. A new DeviceFeatureModule is created on every build, and the module is handed to
      * each static module factory call, so two components built from this builder never share
      * module state.
      */
     @Override
      public DeviceFeatureComponent build() {
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
      }
  }

  /**
   * Private so that builder() is the only way to obtain a component.
   */
  private DaggerDeviceFeatureComponent() {}

  /**
   * Each call returns an independent builder with no AppComponent set yet.
   */
  public static DeviceFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Parent component of the feature. It keeps the AppComponent, the module, and twelve providers
   * wrapped in DoubleCheck. Every child component reaches those providers through its
   * deviceFeatureComponentImpl field, which is how the navigator, name providers and banner
   * managers end up as single instances shared by all screens built from the same parent.
   */
  private static final class DeviceFeatureComponentImpl implements DeviceFeatureComponent {
    /**
     * Source of every interactor, scheduler and Application object used below. Each access is
     * wrapped in Preconditions.checkNotNullFromComponent, so a null return from the AppComponent
     * fails with NullPointerException at the point where it is requested, not later inside a view
     * model.
     */
    private final AppComponent appComponent;

    /**
     * Passed as the first argument to every static module factory call in this component's
     * SwitchingProvider.
     */
    private final DeviceFeatureModule deviceFeatureModule;

    /**
     * Self reference handed to SwitchingProvider and to every child builder; they read the
     * provider fields of this exact instance, which is what makes the cached bindings shared.
     */
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl = this;

    /**
     * Cached DeviceFeatureNavigator built from the Application. Many view model factories below,
     * in this class and in the children, take it; because DoubleCheck keeps the first result, all
     * of them receive the same navigator object.
     */
    Provider<DeviceFeatureNavigator> provideDeviceFeatureNavigatorProvider;

    /**
     * Cached ObdNameProvider built from the Application. Telemetry, track, smart comfort, fuel
     * settings, map, embedded map, telemetry editing, tooltips and ride factories all receive this
     * one instance.
     */
    Provider<ObdNameProvider> provideObdNameProvider;

    /**
     * Cached VehicleStorageHelper built from the Application; read by the electric statuses
     * factory and by the control component's vehicle factory.
     */
    Provider<VehicleStorageHelper> provideVehiclesStorageHelperProvider;

    /**
     * Cached publisher whose construction pulls the transmitter provider, so it wraps the shared
     * transmitter; CommandComponentImpl passes it to CommandViewModelFactory.
     */
    Provider<EmergencyCodePublisher> provideEmergencyCodePublisherProvider;

    /**
     * Cached transmitter, the input to both the publisher (id 3) and the EmergencyCodeProvider (id
     * 5). Since the wrapper caches it, both of them hold the same transmitter instance within one
     * parent component.
     */
    Provider<EmergencyCodeTransmitter> provideEmergencyCodeTransmitterProvider;

    /**
     * Cached EmergencyCodeProvider, built over the shared transmitter and handed to
     * EmergencyCodeViewModelFactory in CommandComponentImpl.
     */
    Provider<EmergencyCodeProvider> provideEmergencyCodeProvider;

    /**
     * Cached DayNameProvider built from the Application; shared by the map, embedded map, device
     * location and geofence editing factories.
     */
    Provider<DayNameProvider> provideDayNameProvider;

    /**
     * Cached MapSettingsPermissionManager; MapSettingsViewComponentImpl is the only reader.
     */
    Provider<MapSettingsPermissionManager> provideMapSettingsPermissionManagerProvider;

    /**
     * First of the four banner availability sources that BannerViewComponentImpl merges into one
     * set; this one is built from the device interactor alone.
     */
    Provider<BannerAvailabilityManager> provideLBSBannerAvailabilityManagerProvider;

    /**
     * Second banner source, also built only from the device interactor.
     */
    Provider<BannerAvailabilityManager> provideGPSRestoredBannerAvailabilityManagerProvider;

    /**
     * Unlike the other banner sources this binding already yields a Set, so the banner component
     * merges it with addAll instead of add. Its construction needs the device, parking pay and app
     * settings interactors.
     */
    Provider<Set<BannerAvailabilityManager>> provideParkingPayBannerAvailabilityManagerProvider;

    /**
     * Last banner source, built from the device interactor and added after the parking pay set.
     */
    Provider<BannerAvailabilityManager> provideOfflineBannerAvailabilityManagerProvider;

    /**
     * Both fields are assigned before initialize runs; the providers created there keep this
     * instance and later read appComponent and deviceFeatureModule through it.
     */
    DeviceFeatureComponentImpl(DeviceFeatureModule deviceFeatureModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.deviceFeatureModule = deviceFeatureModuleParam;
      initialize(deviceFeatureModuleParam, appComponentParam);
    }

    // Each provider is a scoped SwitchingProvider keyed by its binding index
    private void initialize(final DeviceFeatureModule deviceFeatureModuleParam,
        final AppComponent appComponentParam) {
      // Each id passed here must match a case label in SwitchingProvider.get() that builds the
      // field's declared type. A mismatch would not fail here: the unchecked cast would hand back
      // an object of the wrong type, surfacing later as ClassCastException at the first use.
      this.provideDeviceFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceFeatureNavigator>(deviceFeatureComponentImpl, 0));
      this.provideObdNameProvider = DoubleCheck.provider(new SwitchingProvider<ObdNameProvider>(deviceFeatureComponentImpl, 1));
      this.provideVehiclesStorageHelperProvider = DoubleCheck.provider(new SwitchingProvider<VehicleStorageHelper>(deviceFeatureComponentImpl, 2));
      // The transmitter (id 4) is assigned before the publisher (id 3), but since
      // SwitchingProvider reads the transmitter field only when get() runs, the assignment order
      // only needs to finish before the first get(), which the constructor ensures.
      this.provideEmergencyCodeTransmitterProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodeTransmitter>(deviceFeatureComponentImpl, 4));
      this.provideEmergencyCodePublisherProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodePublisher>(deviceFeatureComponentImpl, 3));
      this.provideEmergencyCodeProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodeProvider>(deviceFeatureComponentImpl, 5));
      this.provideDayNameProvider = DoubleCheck.provider(new SwitchingProvider<DayNameProvider>(deviceFeatureComponentImpl, 6));
      this.provideMapSettingsPermissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<MapSettingsPermissionManager>(deviceFeatureComponentImpl, 7));
      // The four banner providers are only called from BannerViewComponentImpl, so none of these
      // managers is created until a banner screen asks for its view model factory.
      this.provideLBSBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerAvailabilityManager>(deviceFeatureComponentImpl, 8));
      this.provideGPSRestoredBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerAvailabilityManager>(deviceFeatureComponentImpl, 9));
      this.provideParkingPayBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<Set<BannerAvailabilityManager>>(deviceFeatureComponentImpl, 10));
      this.provideOfflineBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerAvailabilityManager>(deviceFeatureComponentImpl, 11));
    }

    /**
     * Each getter of this kind returns a new, empty child builder tied to this parent; nothing is
     * built until the caller calls build() on it.
     */
    @Override
    public ControlComponent.Builder getControlComponent() {
      return new ControlComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The command builder's editModeOnly value is optional; build() accepts it unset, leaving it
     * null.
     */
    @Override
    public CommandComponent.Builder getCommandComponent() {
      return new CommandComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public HistoryViewComponent.Builder getHistoryViewComponent() {
      return new HistoryViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs link(...) before build(); the link also feeds the child's config
     * manager binding.
     */
    @Override
    public HistoryInfoViewComponent.Builder getHistoryInfoViewComponent() {
      return new HistoryInfoViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs both url(...) and eventId(...) before build().
     */
    @Override
    public HistoryPlayerViewComponent.Builder getHistoryPlayerViewComponent() {
      return new HistoryPlayerViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * Every VisionViewComponent built from this builder owns its own player manager, media source
     * factory and orientation manager.
     */
    @Override
    public VisionViewComponent.Builder getVisionViewComponent() {
      return new VisionViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public VisionGalleryViewComponent.Builder getVisionGalleryViewComponent() {
      return new VisionGalleryViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public VisionSettingsViewComponent.Builder getVisionSettingsViewComponent() {
      return new VisionSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs startPosition(...) before build().
     */
    @Override
    public FullScreenGalleryViewComponent.Builder getVisionFullScreenGalleryViewComponent(
        ) {
      return new FullScreenGalleryViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public DeviceSettingsViewComponent.Builder getDeviceSettingsViewComponent() {
      return new DeviceSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs deviceId(...) before build().
     */
    @Override
    public AutostartComponent.Builder getAutostartComponent() {
      return new AutostartComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public SensorsViewComponent.Builder getSensorsViewComponent() {
      return new SensorsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public ObdErrorsComponent.Builder getObdErrorsComponent() {
      return new ObdErrorsComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public BleSettingsComponent.Builder getBleSettingsComponent() {
      return new BleSettingsComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public BleConnectionComponent.Builder getBleConnectionComponent() {
      return new BleConnectionComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs nameProvider(...) and deviceId(...) before build().
     */
    @Override
    public NotificationsViewComponent.Builder getNotificationsViewComponent() {
      return new NotificationsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public RankViewComponent.Builder getRankViewComponent() {
      return new RankViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public RankQualityViewComponent.Builder getRankQualityViewComponent() {
      return new RankQualityViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs colorProvider(...) before build().
     */
    @Override
    public RankHistoryViewComponent.Builder getRankHistoryViewComponent() {
      return new RankHistoryViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public VehiclesViewComponent.Builder getVehiclesViewComponent() {
      return new VehiclesViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public EditTelemetryComponent.Builder getEditTelemetryComponent() {
      return new EditTelemetryComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs unitProvider(...) and deviceId(...) before build().
     */
    @Override
    public MeasureUnitComponent.Builder getMeasureUnitComponent() {
      return new MeasureUnitComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs locale(...) before build().
     */
    @Override
    public PersonalizationComponent.Builder getPersonalizationComponent() {
      return new PersonalizationComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public ReedComponent.Builder getReedComponent() {
      return new ReedComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs index(...) and deviceId(...) before build().
     */
    @Override
    public ReedEditComponent.Builder getReedEditComponent() {
      return new ReedEditComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public SimCardsComponent.Builder getSimCardsComponent() {
      return new SimCardsComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public SmartComfortViewComponent.Builder getSmartComfortComponent() {
      return new SmartComfortViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * Builds a child with its own icon URL provider, separate from the one held by a
     * SmartComfortViewComponent.
     */
    @Override
    public EmbeddedSmartComfortComponent.Builder getEmbeddedSmartComfortComponent() {
      return new EmbeddedSmartComfortComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public ParkingPayIndicationViewComponent.Builder getParkingPayIndicationComponent() {
      return new ParkingPayIndicationViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public BatteryChartComponent.Builder getBatteryChartComponent() {
      return new BatteryChartComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public MainScreenSettingsViewComponent.Builder getMainScreenSettingsComponent() {
      return new MainScreenSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public GeofencesViewComponent.Builder getGeofencesViewComponent() {
      return new GeofencesViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs deviceId(...) and availableColors(...); geofence(...) is optional
     * and may stay null.
     */
    @Override
    public EditGeofenceViewComponent.Builder getEditGeofenceViewComponent() {
      return new EditGeofenceViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs deviceId(...), geofenceDraft(...) and availableColors(...);
     * geofence(...) is optional.
     */
    @Override
    public EditGeofenceColorViewComponent.Builder getEditGeofenceColorViewComponent() {
      return new EditGeofenceColorViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public EmbeddedElectricStatusesComponent.Builder getEmbeddedElectricStatusesComponent() {
      return new EmbeddedElectricStatusesComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public ElectricStatusesComponent.Builder getElectricStatusesComponent() {
      return new ElectricStatusesComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public DeviceLocationViewComponent.Builder getDeviceLocationComponent() {
      return new DeviceLocationViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public LayersPickerViewComponent.Builder getLayersPickerComponent() {
      return new LayersPickerViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs a LocationEngineManager from the caller before build().
     */
    @Override
    public MapViewComponent.Builder getMapViewComponent() {
      return new MapViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public MapSettingsViewComponent.Builder getMapSettingsViewComponent() {
      return new MapSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public MapboxViewComponent.Builder getMapboxViewComponent() {
      return new MapboxViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public EmbeddedMapLibreViewComponent.Builder getEmbeddedMapLibreViewComponent() {
      return new EmbeddedMapLibreViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public TrackViewComponent.Builder getTrackViewComponent() {
      return new TrackViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public GoogleMapViewComponent.Builder getGoogleMapViewComponent() {
      return new GoogleMapViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public EmbeddedGoogleMapViewComponent.Builder getEmbeddedGoogleMapViewComponent() {
      return new EmbeddedGoogleMapViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * Single Provider class for all twelve parent bindings, dispatching on id. Every instance is
     * wrapped in DoubleCheck by initialize, so each case body runs once per parent component; a
     * call that throws caches nothing, and the next get() tries again.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      /**
       * Fixed at construction and selects which case of get() runs.
       */
      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.id = id;
      }

      /**
       * Each case casts the concrete module result to T; the result is only correct while the id
       * chosen in initialize matches the field's declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The navigator needs only the module and the Application; checkNotNullFromComponent
          // throws NullPointerException if the AppComponent returns no Application.
          return (T) DeviceFeatureModule_ProvideDeviceFeatureNavigatorFactory.provideDeviceFeatureNavigator(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 1:
          return (T) DeviceFeatureModule_ProvideObdNameProviderFactory.provideObdNameProvider(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 2:
          return (T) DeviceFeatureModule_ProvideVehiclesStorageHelperFactory.provideVehiclesStorageHelper(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 3:
          // Calls the transmitter provider, so asking for the publisher first also creates and
          // caches the transmitter; a later request for id 5 then reuses that same transmitter
          // instead of making a second one.
          return (T) DeviceFeatureModule_ProvideEmergencyCodePublisherFactory.provideEmergencyCodePublisher(deviceFeatureComponentImpl.deviceFeatureModule, deviceFeatureComponentImpl.provideEmergencyCodeTransmitterProvider.get());

          case 4:
          // The only parent binding that needs nothing besides the module itself.
          return (T) DeviceFeatureModule_ProvideEmergencyCodeTransmitterFactory.provideEmergencyCodeTransmitter(deviceFeatureComponentImpl.deviceFeatureModule);

          case 5:
          // Shares the transmitter with id 3 through the cached transmitter provider.
          return (T) DeviceFeatureModule_ProvideEmergencyCodeProviderFactory.provideEmergencyCodeProvider(deviceFeatureComponentImpl.deviceFeatureModule, deviceFeatureComponentImpl.provideEmergencyCodeTransmitterProvider.get());

          case 6:
          return (T) DeviceFeatureModule_ProvideDayNameProviderFactory.provideDayNameProvider(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 7:
          return (T) DeviceFeatureModule_ProvideMapSettingsPermissionManagerFactory.provideMapSettingsPermissionManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 8:
          // Built from the device interactor; ids 9 and 11 follow the same pattern with their own
          // module methods.
          return (T) DeviceFeatureModule_ProvideLBSBannerAvailabilityManagerFactory.provideLBSBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          case 9:
          return (T) DeviceFeatureModule_ProvideGPSRestoredBannerAvailabilityManagerFactory.provideGPSRestoredBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          case 10:
          // Returns a whole set of managers and needs three interactors; any of them being null
          // from the AppComponent aborts this call with NullPointerException.
          return (T) DeviceFeatureModule_ProvideParkingPayBannerAvailabilityManagerFactory.provideParkingPayBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()));

          case 11:
          return (T) DeviceFeatureModule_ProvideOfflineBannerAvailabilityManagerFactory.provideOfflineBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          // Reached only if initialize passed an id with no case; the AssertionError carries that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public EmbeddedMapViewComponent.Builder getEmbeddedMapViewComponent() {
      return new EmbeddedMapViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * The returned builder needs allowedBannerTypes(...) and bannerFragmentFactory(...) before
     * build().
     */
    @Override
    public BannerViewComponent.Builder getBannerViewComponent() {
      return new BannerViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public EditFuelSettingsViewComponent.Builder getEditFuelSettingsViewComponent() {
      return new EditFuelSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public ResetFuelSettingsViewComponent.Builder getResetFuelSettingsViewComponent() {
      return new ResetFuelSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * Nothing is cached here; each call asks the AppComponent again and null-checks the result.
     */
    @Override
    public Scheduler getUiScheduler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    /**
     * A new factory on each call. The navigator is the only parent-owned argument; the other ten
     * come straight from the AppComponent, each null-checked.
     */
    @Override
    public DeviceFeatureViewModelFactory getViewModelFactory() {
      return new DeviceFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getInformingAvailabilityManagerSelector()), Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getSmartComfortInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getModulesInteractor()), provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getAppLaunchCounter()), Preconditions.checkNotNullFromComponent(appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    /**
     * Combines the parent's ObdNameProvider with eight AppComponent values; each call builds a new
     * factory but the name provider is always the cached instance.
     */
    @Override
    public TelemetryViewModelFactory getTelemetryViewModelFactory() {
      return new TelemetryViewModelFactory(provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getTelemetryInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getCmdInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    /**
     * Needs the device and feature config interactors, the shared navigator and the UI scheduler.
     */
    @Override
    public StatusViewModelFactory getStatusViewModelFactory() {
      return new StatusViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureConfigInteractor()), provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    /**
     * Passed straight through from the AppComponent with a null check.
     */
    @Override
    public AppConfig getAppConfig() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAppConfig());
    }
  }

  /**
   * Child component that owns three cached bindings: a player manager, a player media source
   * factory and an orientation manager. Every view model factory taken from one instance shares
   * them, while a second VisionViewComponent built later gets fresh ones.
   */
  private static final class VisionViewComponentImpl implements VisionViewComponent {

      /**
       * Self reference handed to this child's SwitchingProvider so it can reach visionViewModule.
       */
      private final VisionViewComponentImpl visionViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     /**
      * Created new by the builder on each build and read by every case of this child's
      * SwitchingProvider.
      */
     private final VisionViewModule visionViewModule;

     /**
      * The module is stored before initialize so the providers can read it through the self
      * reference when get() is first called.
      */
     VisionViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         VisionViewModule visionViewModuleParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.visionViewModule = visionViewModuleParam;
        initialize(visionViewModuleParam);

     }

      /**
       * Built from the Application on first get() and then reused by every factory from this
       * component.
       */
      Provider<PlayerManager> providePlayerManagerProvider;

      /**
       * Derived from the AppComponent's PlayerMediaSourceFactoryFactory on first get().
       */
      Provider<PlayerMediaSourceFactory> providePlayerMediaSourceFactoryProvider;

      /**
       * Built from the Application on first get().
       */
      Provider<OrientationManager> provideOrientationManagerProvider;

      /**
       * Only wraps the three providers; nothing is constructed until getViewModelFactory() calls
       * get() on them.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final VisionViewModule visionViewModuleParam) {

        this.providePlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(deviceFeatureComponentImpl, visionViewComponentImpl, 0));
        this.providePlayerMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, visionViewComponentImpl, 1));
        this.provideOrientationManagerProvider = DoubleCheck.provider(new SwitchingProvider<OrientationManager>(deviceFeatureComponentImpl, visionViewComponentImpl, 2));

      }

     /**
      * Each call makes a new factory, but the three component-owned objects and the parent's
      * navigator are the same instances every time.
      */
     @Override
      public VisionViewModelFactory getViewModelFactory() {
        return new VisionViewModelFactory(providePlayerManagerProvider.get(), providePlayerMediaSourceFactoryProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), provideOrientationManagerProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

    /**
     * Holds both the parent, for AppComponent access, and this child, for its module; ids 0 to 2
     * correspond to the three providers set in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

         private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

         private final VisionViewComponentImpl visionViewComponentImpl;

         private final int id;

         SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
             VisionViewComponentImpl visionViewComponentImpl, int id) {

            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
            this.visionViewComponentImpl = visionViewComponentImpl;
            this.id = id;
         }

         @SuppressWarnings("unchecked")
         @Override
         public T get() {
           switch (id) {
             case 0:
             // Player manager from the module and the Application.
             return (T) VisionViewModule_ProvidePlayerManagerFactory.providePlayerManager(visionViewComponentImpl.visionViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

             case 1:
             // The module turns the app-wide PlayerMediaSourceFactoryFactory into this screen's
             // PlayerMediaSourceFactory.
             return (T) VisionViewModule_ProvidePlayerMediaSourceFactoryFactory.providePlayerMediaSourceFactory(visionViewComponentImpl.visionViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

             case 2:
             // Orientation manager from the module and the Application.
             return (T) VisionViewModule_ProvideOrientationManagerFactory.provideOrientationManager(visionViewComponentImpl.visionViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

             // Reached only if initialize passed an id with no case here.
             default: throw new AssertionError(id);
           }
         }
       }
  }

  /**
   * Takes no arguments; build() creates a new VisionViewModule each time, so two builds never
   * share module state or cached bindings.
   */
  private static final class VisionViewComponentBuilder implements VisionViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private VisionViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VisionViewComponent build() {
        return new VisionViewComponentImpl(deviceFeatureComponentImpl, new VisionViewModule());
      }
  }

  /**
   * Child without cached bindings of its own; its factory needs the device and user interactors,
   * the parent's navigator and the UI scheduler.
   */
  private static final class VisionSettingsViewComponentImpl implements VisionSettingsViewComponent {

      private final VisionSettingsViewComponentImpl visionSettingsViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     VisionSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

     }

     /**
      * New factory per call; the navigator is the parent's shared instance.
      */
     @Override
      public VisionSettingsViewModelFactory getViewModelFactory() {
        return new VisionSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUserInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class VisionSettingsViewComponentBuilder implements VisionSettingsViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private VisionSettingsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VisionSettingsViewComponent build() {
        return new VisionSettingsViewComponentImpl(deviceFeatureComponentImpl);
      }
  }

  /**
   * Child that caches two VisionFileManager bindings, one for images (id 0) and one for videos (id
   * 1). They share a type and differ only by provider field and id, so swapping the ids in
   * initialize would silently swap which manager the factory treats as images and which as videos.
   */
  private static final class VisionGalleryViewComponentImpl implements VisionGalleryViewComponent {

      private final VisionGalleryViewComponentImpl visionGalleryViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     private final VisionGalleryViewModule visionGalleryViewModule;

     VisionGalleryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         VisionGalleryViewModule visionGalleryViewModuleParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.visionGalleryViewModule = visionGalleryViewModuleParam;
        initialize(visionGalleryViewModuleParam);

     }

      /**
       * Image file manager, built on first get() from the Application and the time provider.
       */
      Provider<VisionFileManager> provideVisionImageFileManagerProvider;

      /**
       * Video file manager, built the same way through a different module method.
       */
      Provider<VisionFileManager> provideVisionVideoFileManagerProvider;

      /**
       * Wraps both file manager providers; nothing is built until the factory asks for them.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final VisionGalleryViewModule visionGalleryViewModuleParam) {

        this.provideVisionImageFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, visionGalleryViewComponentImpl, 0));
        this.provideVisionVideoFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, visionGalleryViewComponentImpl, 1));

      }

     /**
      * Argument order matters here: the image file manager precedes the video one, both from this
      * component's cache, followed by the time provider and the parent's navigator.
      */
     @Override
      public VisionGalleryViewModelFactory getViewModelFactory() {
        return new VisionGalleryViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVisionInteractor()), provideVisionImageFileManagerProvider.get(), provideVisionVideoFileManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

    private static final class SwitchingProvider<T> implements Provider<T> {

         private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

         private final VisionGalleryViewComponentImpl visionGalleryViewComponentImpl;

         private final int id;

         SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
             VisionGalleryViewComponentImpl visionGalleryViewComponentImpl, int id) {

            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
            this.visionGalleryViewComponentImpl = visionGalleryViewComponentImpl;
            this.id = id;
         }

         @SuppressWarnings("unchecked")
         @Override
         public T get() {
           switch (id) {
             case 0:
             // Image file manager from the module, the Application and the time provider.
             return (T) VisionGalleryViewModule_ProvideVisionImageFileManagerFactory.provideVisionImageFileManager(visionGalleryViewComponentImpl.visionGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

             case 1:
             // Video file manager from the same inputs through the video module method.
             return (T) VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory.provideVisionVideoFileManager(visionGalleryViewComponentImpl.visionGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

             // Reached only for an id other than 0 or 1.
             default: throw new AssertionError(id);
           }
         }
       }
  }

  /**
   * Takes no arguments; each build creates a fresh VisionGalleryViewModule and fresh file manager
   * caches.
   */
  private static final class VisionGalleryViewComponentBuilder implements VisionGalleryViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private VisionGalleryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VisionGalleryViewComponent build() {
        return new VisionGalleryViewComponentImpl(deviceFeatureComponentImpl, new VisionGalleryViewModule());
      }
  }

  /**
   * Child bound to one device id. It offers two factories: the vehicles factory uses the device
   * id, while the market factory needs only the auth interactor and the scheduler.
   */
  private static final class VehiclesViewComponentImpl implements VehiclesViewComponent {

      private final VehiclesViewComponentImpl vehiclesViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     /**
      * Boxed value set once by the builder; build() guarantees it is not null.
      */
     private final Long deviceId;

     VehiclesViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         Long deviceIdParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.deviceId = deviceIdParam;


     }

     /**
      * New factory per call, combining the bound device id with the vehicles interactor, the
      * shared navigator and the UI scheduler.
      */
     @Override
      public VehiclesViewModelFactory getVehiclesViewModelFactory() {
        return new VehiclesViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

     /**
      * Takes no device id; only the auth interactor and the UI scheduler.
      */
     @Override
      public MarketViewModelFactory getMarketViewModelFactory() {
        return new MarketViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }
  }

  /**
   * Builder that must receive deviceId(...) before build().
   */
  private static final class VehiclesViewComponentBuilder implements VehiclesViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      /**
       * Null until deviceId(...) is called; build() rejects that state.
       */
      private Long deviceId;

      private VehiclesViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     /**
      * Long.valueOf on a primitive cannot yield null, so this checkNotNull always passes; the
      * effective guard is the requirement check in build(). For example, deviceId(42L) stores the
      * boxed value 42 and returns this for chaining.
      */
     @Override
      public VehiclesViewComponentBuilder deviceId(long deviceId) {
        this.deviceId = Preconditions.checkNotNull(Long.valueOf(deviceId));
        return this;
      }

     /**
      * Throws IllegalStateException when deviceId(...) was never called; otherwise passes the
      * stored value to the new child.
      */
     @Override
      public VehiclesViewComponent build() {
        Preconditions.checkBuilderRequirement(deviceId, Long.class);
        return new VehiclesViewComponentImpl(deviceFeatureComponentImpl, deviceId);
      }
  }

  /**
   * Child with no arguments and no cached bindings of its own.
   */
  private static final class TrackViewComponentImpl implements TrackViewComponent {

      private final TrackViewComponentImpl trackViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     TrackViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

     }

     /**
      * Combines five AppComponent interactors with the parent's ObdNameProvider and the UI
      * scheduler into a new factory per call.
      */
     @Override
      public TrackViewModelFactory getTrackViewModelFactory() {
        return new TrackViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTrackInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }
  }

  private static final class TrackViewComponentBuilder implements TrackViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private TrackViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public TrackViewComponent build() {
        return new TrackViewComponentImpl(deviceFeatureComponentImpl);
      }
  }

  /**
   * Child that caches one SmartComfortIconUrlProvider built from its own SmartComfortViewModule.
   */
  private static final class SmartComfortViewComponentImpl implements SmartComfortViewComponent {

      private final SmartComfortViewComponentImpl smartComfortViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     /**
      * New per build, read by this child's SwitchingProvider.
      */
     private final SmartComfortViewModule smartComfortViewModule;

     SmartComfortViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         SmartComfortViewModule smartComfortViewModuleParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.smartComfortViewModule = smartComfortViewModuleParam;
        initialize(smartComfortViewModuleParam);

     }

      /**
       * Icon URL provider, built once per SmartComfortViewComponentImpl; the embedded smart
       * comfort component keeps a separate instance.
       */
      Provider<SmartComfortIconUrlProvider> provideSmartComfortIconUrlProvider;

      /**
       * Wraps the single provider with id 0; construction is deferred to the first get().
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SmartComfortViewModule smartComfortViewModuleParam) {

        this.provideSmartComfortIconUrlProvider = DoubleCheck.provider(new SwitchingProvider<SmartComfortIconUrlProvider>(deviceFeatureComponentImpl, smartComfortViewComponentImpl, 0));

      }

     /**
      * Nine arguments: device, vehicles and smart comfort interactors, the cached icon URL
      * provider, the parent's ObdNameProvider, the demo manager, the parent's navigator, the app
      * config and the UI scheduler.
      */
     @Override
      public SmartComfortViewModelFactory getViewModelFactory() {
        return new SmartComfortViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSmartComfortInteractor()), provideSmartComfortIconUrlProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

    /**
     * One-case provider for the icon URL binding; it reaches the Application through the parent
     * and the module through this child.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

         private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

         private final SmartComfortViewComponentImpl smartComfortViewComponentImpl;

         private final int id;

         SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
             SmartComfortViewComponentImpl smartComfortViewComponentImpl, int id) {

            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
            this.smartComfortViewComponentImpl = smartComfortViewComponentImpl;
            this.id = id;
         }

         @SuppressWarnings("unchecked")
         @Override
         public T get() {
           switch (id) {
             case 0:
             // Icon URL provider from the module and the Application.
             return (T) SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory.provideSmartComfortIconUrlProvider(smartComfortViewComponentImpl.smartComfortViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

             // Reached only for an id other than 0.
             default: throw new AssertionError(id);
           }
         }
       }
  }

  /**
   * Takes no arguments; each build gets a fresh module and a fresh icon URL cache.
   */
  private static final class SmartComfortViewComponentBuilder implements SmartComfortViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private SmartComfortViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public SmartComfortViewComponent build() {
        return new SmartComfortViewComponentImpl(deviceFeatureComponentImpl, new SmartComfortViewModule());
      }
  }
  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class SimCardsComponentImpl implements SimCardsComponent {
    private final SimCardsComponentImpl simCardsComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    SimCardsComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Seven arguments, six from the AppComponent plus the parent's navigator; argument order
     * follows the SimViewModelFactory constructor.
     */
    @Override
    public SimViewModelFactory getViewModelFactory() {
      return new SimViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getCmdInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class SimCardsComponentBuilder implements SimCardsComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private SimCardsComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public SimCardsComponent build() {
      return new SimCardsComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child bound to one device id.
   */
  private static final class SensorsViewComponentImpl implements SensorsViewComponent {
    private final SensorsViewComponentImpl sensorsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    SensorsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, Long deviceId) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceId;
    }

    /**
     * New factory per call from the bound device id, the settings interactor, the shared navigator
     * and the UI scheduler.
     */
    @Override
    public SensorsViewModelFactory getViewModelFactory() {
      return new SensorsViewModelFactory(deviceId,
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive deviceId(...) before build().
   */
  private static final class SensorsViewComponentBuilder implements SensorsViewComponent.Builder {
    /**
     * Null until deviceId(...) is called.
     */
    private Long deviceId;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private SensorsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * The primitive argument is boxed before the null check, so the check always passes; any long,
     * including 0 or negative values, is stored as given.
     */
    @Override
    public SensorsViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Throws IllegalStateException when deviceId(...) was never called.
     */
    @Override
    public SensorsViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);

      return new SensorsViewComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class ResetFuelSettingsViewComponentImpl implements ResetFuelSettingsViewComponent {
    private final ResetFuelSettingsViewComponentImpl resetFuelSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ResetFuelSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Combines the device and settings interactors with the parent's ObdNameProvider and the UI
     * scheduler.
     */
    @Override
    public ResetFuelSettingsViewModelFactory getViewModelFactory() {
      return new ResetFuelSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()),
          deviceFeatureComponentImpl.provideObdNameProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class ResetFuelSettingsViewComponentBuilder implements ResetFuelSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ResetFuelSettingsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ResetFuelSettingsViewComponent build() {
      return new ResetFuelSettingsViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child bound to an index and a device id, both supplied by its builder.
   */
  private static final class ReedEditComponentImpl implements ReedEditComponent {
    private final ReedEditComponentImpl reedEditComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Boxed index set once by the builder; build() guarantees it is not null.
     */
    private final Integer index;

    private final Long deviceId;

    ReedEditComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, Integer index, Long deviceId) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.index = index;
      this.deviceId = deviceId;
    }

    /**
     * Passes index before deviceId, then the XML settings interactor, the shared navigator and the
     * UI scheduler.
     */
    @Override
    public ReedEditViewModelFactory getViewModelFactory() {
      return new ReedEditViewModelFactory(index, deviceId,
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getXmlSettingsInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive both index(...) and deviceId(...) before build().
   */
  private static final class ReedEditComponentBuilder implements ReedEditComponent.Builder {
    private Long deviceId;

    private Integer index;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ReedEditComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Any int is accepted and boxed; there is no range check here, so a negative index passes
     * through to the factory.
     */
    @Override
    public ReedEditComponentBuilder index(int index) {
      this.index = Preconditions.checkNotNull(index);
      return this;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public ReedEditComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Checks index before deviceId, so if neither was set the IllegalStateException names Integer,
     * not Long.
     */
    @Override
    public ReedEditComponent build() {
      Preconditions.checkBuilderRequirement(index, Integer.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);

      return new ReedEditComponentImpl(deviceFeatureComponentImpl, index, deviceId);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class ReedComponentImpl implements ReedComponent {
    private final ReedComponentImpl reedComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ReedComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Device interactor, shared navigator and UI scheduler only.
     */
    @Override
    public ReedViewModelFactory getViewModelFactory() {
      return new ReedViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class ReedComponentBuilder implements ReedComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ReedComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ReedComponent build() {
      return new ReedComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class RankViewComponentImpl implements RankViewComponent {
    private final RankViewComponentImpl rankViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    RankViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * RankViewModelFactory takes no constructor arguments, so this component reads nothing from
     * the parent or the AppComponent.
     */
    @Override
    public RankViewModelFactory getViewModelFactory() {
      return new RankViewModelFactory();
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class RankViewComponentBuilder implements RankViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private RankViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankViewComponent build() {
      return new RankViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class RankQualityViewComponentImpl implements RankQualityViewComponent {
    private final RankQualityViewComponentImpl rankQualityViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    RankQualityViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Device and scoring interactors, the shared navigator and the UI scheduler.
     */
    @Override
    public RankQualityViewModelFactory getViewModelFactory() {
      return new RankQualityViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getScoringInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class RankQualityViewComponentBuilder implements RankQualityViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private RankQualityViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankQualityViewComponent build() {
      return new RankQualityViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child bound to a ColorProvider supplied by the caller.
   */
  private static final class RankHistoryViewComponentImpl implements RankHistoryViewComponent {
    private final RankHistoryViewComponentImpl rankHistoryViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller-owned object, passed unchanged to every factory this child creates.
     */
    private final ColorProvider colorProvider;

    RankHistoryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, ColorProvider colorProvider) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.colorProvider = colorProvider;
    }

    /**
     * Passes the caller's ColorProvider between the scoring interactor and the shared navigator.
     */
    @Override
    public RankHistoryViewModelFactory getViewModelFactory() {
      return new RankHistoryViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getScoringInteractor()),
          colorProvider, deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive colorProvider(...) before build().
   */
  private static final class RankHistoryViewComponentBuilder implements RankHistoryViewComponent.Builder {
    private ColorProvider colorProvider;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private RankHistoryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Throws NullPointerException at once on null, so a missing provider is caught here rather
     * than in build().
     */
    @Override
    public RankHistoryViewComponentBuilder colorProvider(ColorProvider colorProvider) {
      this.colorProvider = Preconditions.checkNotNull(colorProvider);
      return this;
    }

    /**
     * Throws IllegalStateException when colorProvider(...) was never called.
     */
    @Override
    public RankHistoryViewComponent build() {
      Preconditions.checkBuilderRequirement(colorProvider, ColorProvider.class);

      return new RankHistoryViewComponentImpl(deviceFeatureComponentImpl, colorProvider);
    }
  }

  /**
   * Child bound to a locale string supplied by the caller.
   */
  private static final class PersonalizationComponentImpl implements PersonalizationComponent {
    private final PersonalizationComponentImpl personalizationComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Stored as given and passed first to each factory; no format check is made here.
     */
    private final String locale;

    PersonalizationComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, String locale) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.locale = locale;
    }

    /**
     * Locale first, then the shared navigator, the device and vehicles interactors and the UI
     * scheduler.
     */
    @Override
    public PersonalizationViewModelFactory getViewModelFactory() {
      return new PersonalizationViewModelFactory(locale,
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive locale(...) before build().
   */
  private static final class PersonalizationComponentBuilder implements PersonalizationComponent.Builder {
    private String locale;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private PersonalizationComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null with NullPointerException; any non-null string is stored as given.
     */
    @Override
    public PersonalizationComponentBuilder locale(String locale) {
      this.locale = Preconditions.checkNotNull(locale);
      return this;
    }

    /**
     * Throws IllegalStateException when locale(...) was never called.
     */
    @Override
    public PersonalizationComponent build() {
      Preconditions.checkBuilderRequirement(locale, String.class);

      return new PersonalizationComponentImpl(deviceFeatureComponentImpl, locale);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class ParkingPayIndicationViewComponentImpl implements ParkingPayIndicationViewComponent {
    private final ParkingPayIndicationViewComponentImpl parkingPayIndicationViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ParkingPayIndicationViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Device and parking pay interactors, the shared navigator, the time provider, the app config
     * and the UI scheduler.
     */
    @Override
    public ParkingPayIndicationViewModelFactory getViewModelFactory() {
      return new ParkingPayIndicationViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getParkingPayInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class ParkingPayIndicationViewComponentBuilder implements ParkingPayIndicationViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ParkingPayIndicationViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ParkingPayIndicationViewComponent build() {
      return new ParkingPayIndicationViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child bound to one device id.
   */
  private static final class ObdErrorsComponentImpl implements ObdErrorsComponent {
    private final ObdErrorsComponentImpl obdErrorsComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    ObdErrorsComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, Long deviceId) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceId;
    }

    /**
     * Device id first, then the device and OBD interactors and the UI scheduler; no navigator is
     * used here.
     */
    @Override
    public ObdErrorsViewModelFactory getViewModelFactory() {
      return new ObdErrorsViewModelFactory(deviceId,
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getObdInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive deviceId(...) before build().
   */
  private static final class ObdErrorsComponentBuilder implements ObdErrorsComponent.Builder {
    private Long deviceId;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ObdErrorsComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public ObdErrorsComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Throws IllegalStateException when deviceId(...) was never called.
     */
    @Override
    public ObdErrorsComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);

      return new ObdErrorsComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Child bound to a StringNameProvider and a device id, both supplied by its builder.
   */
  private static final class NotificationsViewComponentImpl implements NotificationsViewComponent {
    private final NotificationsViewComponentImpl notificationsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller-owned provider, passed unchanged into each factory.
     */
    private final StringNameProvider nameProvider;

    private final Long deviceId;

    NotificationsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        StringNameProvider nameProviderParam, Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.nameProvider = nameProviderParam;
      this.deviceId = deviceIdParam;
    }

    /**
     * The name provider comes first and the device id sits after the navigator; the order follows
     * the NotificationsViewModelFactory constructor.
     */
    @Override
    public NotificationsViewModelFactory getViewModelFactory() {
      return new NotificationsViewModelFactory(nameProvider, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive nameProvider(...) and deviceId(...) before build().
   */
  private static final class NotificationsViewComponentBuilder implements NotificationsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private StringNameProvider nameProvider;

    private Long deviceId;

    private NotificationsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public NotificationsViewComponentBuilder nameProvider(StringNameProvider nameProvider) {
      this.nameProvider = Preconditions.checkNotNull(nameProvider);
      return this;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public NotificationsViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Checks nameProvider before deviceId, so when both are missing the IllegalStateException
     * names StringNameProvider.
     */
    @Override
    public NotificationsViewComponent build() {
      Preconditions.checkBuilderRequirement(nameProvider, StringNameProvider.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new NotificationsViewComponentImpl(deviceFeatureComponentImpl, nameProvider, deviceId);
    }
  }

  /**
   * Child bound to a device id and a unit provider supplied by its builder.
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

    /**
     * Device id, settings and device interactors, the shared navigator and the UI scheduler.
     */
    @Override
    public MeasureUnitViewModelFactory getViewModelFactory() {
      return new MeasureUnitViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive unitProvider(...) and deviceId(...) before build().
   */
  private static final class MeasureUnitComponentBuilder implements MeasureUnitComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private UnitNameProvider unitProvider;

    private Long deviceId;

    private MeasureUnitComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public MeasureUnitComponentBuilder unitProvider(UnitNameProvider unitProvider) {
      this.unitProvider = Preconditions.checkNotNull(unitProvider);
      return this;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public MeasureUnitComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Checks unitProvider before deviceId, so with both missing the error names UnitNameProvider.
     */
    @Override
    public MeasureUnitComponent build() {
      Preconditions.checkBuilderRequirement(unitProvider, UnitNameProvider.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new MeasureUnitComponentImpl(deviceFeatureComponentImpl, unitProvider, deviceId);
    }
  }

  /**
   * Child with no view model factory; it only passes the AppComponent's MapboxUrlsProvider
   * through.
   */
  private static final class MapboxViewComponentImpl implements MapboxViewComponent {
    private final MapboxViewComponentImpl mapboxViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    MapboxViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Null-checked pass-through; nothing is cached, so each call asks the AppComponent again.
     */
    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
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
   * Child bound to a caller-supplied LocationEngineManager that also caches one
   * LocationToggleManager of its own.
   */
  private static final class MapViewComponentImpl implements MapViewComponent {
    private final MapViewComponentImpl mapViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Supplied by the caller through the builder and passed unchanged into each factory.
     */
    private final LocationEngineManager locationEngineManager;

    /**
     * New per build; read by this child's SwitchingProvider to create the toggle manager.
     */
    private final MapViewModule mapViewModule;

    /**
     * Built from the Application on first get() and shared by every factory from this component.
     */
    Provider<LocationToggleManager> provideLocationToggleManagerProvider;

    /**
     * Fields are assigned before initialize so the provider can read mapViewModule through the
     * self reference.
     */
    MapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        MapViewModule mapViewModuleParam, LocationEngineManager locationEngineManagerParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.locationEngineManager = locationEngineManagerParam;
      this.mapViewModule = mapViewModuleParam;
      initialize(mapViewModuleParam, locationEngineManagerParam);

    }

    /**
     * Only wraps the toggle manager provider; construction waits for the first get().
     */
    private void initialize(final MapViewModule mapViewModuleParam,
        final LocationEngineManager locationEngineManagerParam) {
      this.provideLocationToggleManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationToggleManager>(deviceFeatureComponentImpl, mapViewComponentImpl, 0));
    }

    /**
     * Thirteen arguments: the parent's navigator, DayNameProvider and ObdNameProvider, the
     * caller's LocationEngineManager, this child's cached toggle manager, and eight values from
     * the AppComponent including the UI scheduler.
     */
    @Override
    public MapViewModelFactory getViewModelFactory() {
      return new MapViewModelFactory(deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), locationEngineManager, provideLocationToggleManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * One-case provider; it reaches the Application through the parent and the module through this
     * child.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final MapViewComponentImpl mapViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          MapViewComponentImpl mapViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.mapViewComponentImpl = mapViewComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.map.LocationToggleManager
          // Toggle manager from the module and the Application.
          return (T) MapViewModule_ProvideLocationToggleManagerFactory.provideLocationToggleManager(mapViewComponentImpl.mapViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));
          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder that must receive locationEngineManager(...) before build().
   */
  private static final class MapViewComponentBuilder implements MapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private LocationEngineManager locationEngineManager;

    private MapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public MapViewComponentBuilder locationEngineManager(
        LocationEngineManager locationEngineManager) {
      this.locationEngineManager = Preconditions.checkNotNull(locationEngineManager);
      return this;
    }

    /**
     * Throws IllegalStateException when no LocationEngineManager was set; otherwise a fresh
     * MapViewModule is created for the new child.
     */
    @Override
    public MapViewComponent build() {
      Preconditions.checkBuilderRequirement(locationEngineManager, LocationEngineManager.class);
      return new MapViewComponentImpl(deviceFeatureComponentImpl, new MapViewModule(), locationEngineManager);
    }
  }

  /**
   * Child with no arguments that offers two factories, for map settings and for speed limit.
   */
  private static final class MapSettingsViewComponentImpl implements MapSettingsViewComponent {
    private final MapSettingsViewComponentImpl mapSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    MapSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Uses the parent's cached MapSettingsPermissionManager together with the Google Play service
     * manager, app settings and feature config interactors.
     */
    @Override
    public MapSettingsViewModelFactory getMapSettingsViewModelFactory() {
      return new MapSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGooglePlayServiceManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), deviceFeatureComponentImpl.provideMapSettingsPermissionManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Needs only the device and settings interactors and the UI scheduler.
     */
    @Override
    public SpeedLimitViewModelFactory getSpeedLimitViewModelFactory() {
      return new SpeedLimitViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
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
   * Child bound to one device id.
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

    /**
     * Device id first, then the app settings, device and modules interactors, the shared navigator
     * and the UI scheduler.
     */
    @Override
    public MainScreenSettingsViewModelFactory getViewModelFactory() {
      return new MainScreenSettingsViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getModulesInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive deviceId(...) before build().
   */
  private static final class MainScreenSettingsViewComponentBuilder implements MainScreenSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private Long deviceId;

    private MainScreenSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public MainScreenSettingsViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Throws IllegalStateException when deviceId(...) was never called.
     */
    @Override
    public MainScreenSettingsViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new MainScreenSettingsViewComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class LayersPickerViewComponentImpl implements LayersPickerViewComponent {
    private final LayersPickerViewComponentImpl layersPickerViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    LayersPickerViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Six AppComponent values: app config, app settings, device and geofences interactors, Google
     * Play service manager and UI scheduler.
     */
    @Override
    public LayersPickerViewModelFactory getViewModelFactory() {
      return new LayersPickerViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGooglePlayServiceManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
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
   * Child with no arguments and no cached bindings.
   */
  private static final class HistoryViewComponentImpl implements HistoryViewComponent {
    private final HistoryViewComponentImpl historyViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    HistoryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Device and history interactors, the vision proxy factory, the shared navigator and the UI
     * scheduler.
     */
    @Override
    public HistoryViewModelFactory getViewModelFactory() {
      return new HistoryViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVisionProxyFactory()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class HistoryViewComponentBuilder implements HistoryViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private HistoryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public HistoryViewComponent build() {
      return new HistoryViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child bound to a url and an event id. It caches a player manager, a media source factory and
   * an orientation manager of its own, separate from those held by any VisionViewComponent.
   */
  private static final class HistoryPlayerViewComponentImpl implements HistoryPlayerViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller-supplied, non-null once built, passed first to the factory.
     */
    private final String url;

    /**
     * Boxed event id set once by the builder.
     */
    private final Integer eventId;

    private final HistoryPlayerViewComponentImpl historyPlayerViewComponentImpl = this;

    /**
     * New per build, read by this child's SwitchingProvider.
     */
    private final HistoryPlayerViewModule historyPlayerViewModule;

    Provider<PlayerManager> providePlayerManagerProvider;

    Provider<PlayerMediaSourceFactory> providePlayerMediaSourceFactoryProvider;

    Provider<OrientationManager> provideOrientationManagerProvider;

    HistoryPlayerViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        HistoryPlayerViewModule historyPlayerViewModuleParam, String urlParam,
        Integer eventIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.url = urlParam;
      this.eventId = eventIdParam;
      this.historyPlayerViewModule = historyPlayerViewModuleParam;
      initialize(historyPlayerViewModuleParam, urlParam, eventIdParam);

    }

    /**
     * Wraps the three providers with ids 0 to 2; nothing is built until the factory needs them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HistoryPlayerViewModule historyPlayerViewModuleParam,
        final String urlParam, final Integer eventIdParam) {
      this.providePlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(deviceFeatureComponentImpl, historyPlayerViewComponentImpl, 0));
      this.providePlayerMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, historyPlayerViewComponentImpl, 1));
      this.provideOrientationManagerProvider = DoubleCheck.provider(new SwitchingProvider<OrientationManager>(deviceFeatureComponentImpl, historyPlayerViewComponentImpl, 2));
    }

    /**
     * Passes url and eventId first, then the three cached objects interleaved with the app
     * settings and history interactors, the shared navigator and the UI scheduler.
     */
    @Override
    public HistoryPlayerViewModelFactory getViewModelFactory() {
      return new HistoryPlayerViewModelFactory(url, eventId, providePlayerManagerProvider.get(), providePlayerMediaSourceFactoryProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), provideOrientationManagerProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Reaches the Application and the PlayerMediaSourceFactoryFactory through the parent and the
     * module through this child.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final HistoryPlayerViewComponentImpl historyPlayerViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          HistoryPlayerViewComponentImpl historyPlayerViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.historyPlayerViewComponentImpl = historyPlayerViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.lib.player.PlayerManager 
          // Player manager from the module and the Application.
          return (T) HistoryPlayerViewModule_ProvidePlayerManagerFactory.providePlayerManager(historyPlayerViewComponentImpl.historyPlayerViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 1: // ru.bravania.lib.player.PlayerMediaSourceFactory 
          // Media source factory derived from the app-wide PlayerMediaSourceFactoryFactory.
          return (T) HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory.providePlayerMediaSourceFactory(historyPlayerViewComponentImpl.historyPlayerViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

          case 2: // ru.bravania.app.util.OrientationManager 
          // Orientation manager from the module and the Application.
          return (T) HistoryPlayerViewModule_ProvideOrientationManagerFactory.provideOrientationManager(historyPlayerViewComponentImpl.historyPlayerViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id other than 0, 1 or 2.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder that must receive url(...) and eventId(...) before build().
   */
  private static final class HistoryPlayerViewComponentBuilder implements HistoryPlayerViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private String url;

    private Integer eventId;

    private HistoryPlayerViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects a null url at once with NullPointerException.
     */
    @Override
    public HistoryPlayerViewComponentBuilder url(String url) {
      this.url = Preconditions.checkNotNull(url);
      return this;
    }

    /**
     * Any int is boxed and stored; the null check always passes.
     */
    @Override
    public HistoryPlayerViewComponentBuilder eventId(int eventId) {
      this.eventId = Preconditions.checkNotNull(eventId);
      return this;
    }

    /**
     * Checks url before eventId; on success a new HistoryPlayerViewModule is created for the
     * child.
     */
    @Override
    public HistoryPlayerViewComponent build() {
      Preconditions.checkBuilderRequirement(url, String.class);
      Preconditions.checkBuilderRequirement(eventId, Integer.class);
      return new HistoryPlayerViewComponentImpl(deviceFeatureComponentImpl, new HistoryPlayerViewModule(), url, eventId);
    }
  }

  /**
   * Child bound to a link string that feeds its single cached binding.
   */
  private static final class HistoryInfoViewComponentImpl implements HistoryInfoViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller-supplied and non-null once built; both the factory and the config manager provider
     * read it.
     */
    private final String link;

    private final HistoryInfoViewComponentImpl historyInfoViewComponentImpl = this;

    private final HistoryInfoModule historyInfoModule;

    /**
     * Built on first get() from the link, the Application and the device interactor, so each
     * HistoryInfo component holds a config manager provider for its own link.
     */
    Provider<HistoryInfoConfigManagerProvider> provideHistoryInfoConfigManagerProvider;

    HistoryInfoViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        HistoryInfoModule historyInfoModuleParam, String linkParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.link = linkParam;
      this.historyInfoModule = historyInfoModuleParam;
      initialize(historyInfoModuleParam, linkParam);

    }

    /**
     * Wraps the single provider with id 0; construction waits for the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HistoryInfoModule historyInfoModuleParam,
        final String linkParam) {
      this.provideHistoryInfoConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<HistoryInfoConfigManagerProvider>(deviceFeatureComponentImpl, historyInfoViewComponentImpl, 0));
    }

    /**
     * Link first, then the device interactor, the cached config manager provider and the UI
     * scheduler.
     */
    @Override
    public HistoryInfoViewModelFactory getViewModelFactory() {
      return new HistoryInfoViewModelFactory(link, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), provideHistoryInfoConfigManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * One-case provider reading the link and module from this child and the rest from the parent.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final HistoryInfoViewComponentImpl historyInfoViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          HistoryInfoViewComponentImpl historyInfoViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.historyInfoViewComponentImpl = historyInfoViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider 
          // Passes the component's link along with the Application and the device interactor, so
          // the config manager provider created here is tied to the link given to the builder.
          return (T) HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory.provideHistoryInfoConfigManagerProvider(historyInfoViewComponentImpl.historyInfoModule, historyInfoViewComponentImpl.link, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder that must receive link(...) before build().
   */
  private static final class HistoryInfoViewComponentBuilder implements HistoryInfoViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private String link;

    private HistoryInfoViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null with NullPointerException; any non-null string is stored as given.
     */
    @Override
    public HistoryInfoViewComponentBuilder link(String link) {
      this.link = Preconditions.checkNotNull(link);
      return this;
    }

    /**
     * Throws IllegalStateException when link(...) was never called; otherwise creates a new
     * HistoryInfoModule for the child.
     */
    @Override
    public HistoryInfoViewComponent build() {
      Preconditions.checkBuilderRequirement(link, String.class);
      return new HistoryInfoViewComponentImpl(deviceFeatureComponentImpl, new HistoryInfoModule(), link);
    }
  }

  /**
   * Child that declares no provision methods of its own; it only keeps the parent reference.
   */
  private static final class GoogleMapViewComponentImpl implements GoogleMapViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final GoogleMapViewComponentImpl googleMapViewComponentImpl = this;

    GoogleMapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class GoogleMapViewComponentBuilder implements GoogleMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private GoogleMapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public GoogleMapViewComponent build() {
      return new GoogleMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child bound to one device id.
   */
  private static final class GeofencesViewComponentImpl implements GeofencesViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    private final GeofencesViewComponentImpl geofencesViewComponentImpl = this;

    GeofencesViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceIdParam;


    }

    /**
     * Device id first, then the shared navigator, the geofences interactor and the UI scheduler.
     */
    @Override
    public GeofencesViewModelFactory getViewModelFactory() {
      return new GeofencesViewModelFactory(deviceId, deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive deviceId(...) before build().
   */
  private static final class GeofencesViewComponentBuilder implements GeofencesViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private Long deviceId;

    private GeofencesViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public GeofencesViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Throws IllegalStateException when deviceId(...) was never called.
     */
    @Override
    public GeofencesViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new GeofencesViewComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Child bound to a start position that caches six objects. Two pairs share a type: the HTTP and
   * file PlayerMediaSourceFactory (ids 1 and 2) and the image and video VisionFileManager (ids 3
   * and 4), kept apart only by field and id. These file managers are separate instances from those
   * of a VisionGalleryViewComponent.
   */
  private static final class FullScreenGalleryViewComponentImpl implements FullScreenGalleryViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final FullScreenGalleryViewComponentImpl fullScreenGalleryViewComponentImpl = this;

    Provider<PlayerManager> providePlayerManagerProvider;

    Provider<PlayerMediaSourceFactory> provideHttpMediaSourceFactoryProvider;

    Provider<PlayerMediaSourceFactory> provideFileMediaSourceFactoryProvider;

    Provider<VisionFileManager> provideVisionImageFileManagerProvider;

    Provider<VisionFileManager> provideVisionVideoFileManagerProvider;

    Provider<OrientationManager> provideOrientationManagerProvider;

    private final FullScreenGalleryViewModule fullScreenGalleryViewModule;

    /**
     * Boxed start position set once by the builder and passed first to every factory.
     */
    private final Integer startPosition;

    FullScreenGalleryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        FullScreenGalleryViewModule fullScreenGalleryViewModuleParam,
        Integer startPositionParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.startPosition = startPositionParam;
      this.fullScreenGalleryViewModule = fullScreenGalleryViewModuleParam;
      initialize(fullScreenGalleryViewModuleParam, startPositionParam);

    }

    /**
     * Assigns ids 0 to 5 in the same order as the case labels; changing an id here without
     * changing the matching case swaps which object a field yields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(FullScreenGalleryViewModule fullScreenGalleryViewModuleParam,
        final Integer startPositionParam) {
      this.providePlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 0));
      this.provideHttpMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 1));
      this.provideFileMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 2));
      this.provideVisionImageFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 3));
      this.provideVisionVideoFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 4));
      this.provideOrientationManagerProvider = DoubleCheck.provider(new SwitchingProvider<OrientationManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 5));
    }

    @Override
    public FullScreenGalleryViewModelFactory getViewModelFactory() {
      // Argument order follows the FullScreenGalleryViewModelFactory constructor: start position,
      // player, HTTP source factory, file source factory, image manager, video manager,
      // orientation manager, then three interactors, the shared navigator and the UI scheduler.
      return new FullScreenGalleryViewModelFactory(startPosition, providePlayerManagerProvider.get(), provideHttpMediaSourceFactoryProvider.get(), provideFileMediaSourceFactoryProvider.get(), provideVisionImageFileManagerProvider.get(), provideVisionVideoFileManagerProvider.get(), provideOrientationManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVisionInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Six-case provider reading the module from this child and the Application, time provider and
     * source factory factory from the parent.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final FullScreenGalleryViewComponentImpl fullScreenGalleryViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          FullScreenGalleryViewComponentImpl fullScreenGalleryViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.fullScreenGalleryViewComponentImpl = fullScreenGalleryViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.lib.player.PlayerManager
          return (T) FullScreenGalleryViewModule_ProvidePlayerManagerFactory.providePlayerManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 1: // ru.bravania.lib.player.PlayerMediaSourceFactory
          // Cases 1 and 2 take the same PlayerMediaSourceFactoryFactory and differ only in the
          // module method called, which decides whether an HTTP or a file source factory is
          // returned.
          return (T) FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory.provideHttpMediaSourceFactory(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

          case 2: // ru.bravania.lib.player.PlayerMediaSourceFactory
          return (T) FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory.provideFileMediaSourceFactory(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

          case 3: // ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
          // Cases 3 and 4 take the same Application and time provider and differ only in the
          // module method, which selects the image or video file manager.
          return (T) FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory.provideVisionImageFileManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

          case 4: // ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
          return (T) FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory.provideVisionVideoFileManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

          case 5: // ru.bravania.app.util.OrientationManager
          return (T) FullScreenGalleryViewModule_ProvideOrientationManagerFactory.provideOrientationManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id outside 0 to 5.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder that must receive startPosition(...) before build().
   */
  private static final class FullScreenGalleryViewComponentBuilder implements FullScreenGalleryViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private Integer startPosition;

    private FullScreenGalleryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Any int is boxed and stored, with no range check; the null check always passes.
     */
    @Override
    public FullScreenGalleryViewComponentBuilder startPosition(int startPosition) {
      this.startPosition = Preconditions.checkNotNull(startPosition);
      return this;
    }

    /**
     * Throws IllegalStateException when startPosition(...) was never called; otherwise creates a
     * new FullScreenGalleryViewModule for the child.
     */
    @Override
    public FullScreenGalleryViewComponent build() {
      Preconditions.checkBuilderRequirement(startPosition, Integer.class);
      return new FullScreenGalleryViewComponentImpl(deviceFeatureComponentImpl, new FullScreenGalleryViewModule(), startPosition);
    }
  }

  /**
   * Uses the same SmartComfortViewModule class and module method as SmartComfortViewComponentImpl,
   * but with its own module instance and its own cached icon URL provider.
   */
  private static final class EmbeddedSmartComfortComponentImpl implements EmbeddedSmartComfortComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedSmartComfortComponentImpl embeddedSmartComfortComponentImpl = this;

    /**
     * Built once per EmbeddedSmartComfortComponentImpl on first get().
     */
    Provider<SmartComfortIconUrlProvider> provideSmartComfortIconUrlProvider;

    private final SmartComfortViewModule smartComfortViewModule;

    EmbeddedSmartComfortComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        SmartComfortViewModule smartComfortViewModuleParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.smartComfortViewModule = smartComfortViewModuleParam;
      initialize(smartComfortViewModuleParam);

    }

    /**
     * Wraps the single provider with id 0; construction waits for the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SmartComfortViewModule smartComfortViewModuleParam) {
      this.provideSmartComfortIconUrlProvider = DoubleCheck.provider(new SwitchingProvider<SmartComfortIconUrlProvider>(deviceFeatureComponentImpl, embeddedSmartComfortComponentImpl, 0));
    }

    /**
     * Device and smart comfort interactors, the cached icon URL provider, the demo manager, the
     * shared navigator and the UI scheduler.
     */
    @Override
    public EmbeddedSmartComfortViewModelFactory getViewModelFactory() {
      return new EmbeddedSmartComfortViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSmartComfortInteractor()), provideSmartComfortIconUrlProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final EmbeddedSmartComfortComponentImpl embeddedSmartComfortComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          EmbeddedSmartComfortComponentImpl embeddedSmartComfortComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.embeddedSmartComfortComponentImpl = embeddedSmartComfortComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
          // Icon URL provider from this child's module and the Application.
          return (T) SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory.provideSmartComfortIconUrlProvider(embeddedSmartComfortComponentImpl.smartComfortViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no arguments; each build gets a fresh SmartComfortViewModule.
   */
  private static final class EmbeddedSmartComfortComponentBuilder implements EmbeddedSmartComfortComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedSmartComfortComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedSmartComfortComponent build() {
      return new EmbeddedSmartComfortComponentImpl(deviceFeatureComponentImpl, new SmartComfortViewModule());
    }
  }

  /**
   * Child with no arguments and no cached bindings; it offers only the map wrapper factory.
   */
  private static final class EmbeddedMapViewComponentImpl implements EmbeddedMapViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedMapViewComponentImpl embeddedMapViewComponentImpl = this;

    EmbeddedMapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    /**
     * Device and app settings interactors, the shared navigator and the UI scheduler.
     */
    @Override
    public EmbeddedMapWrapperViewModelFactory getEmbeddedMapWrapperViewModelFactory(
        ) {
      return new EmbeddedMapWrapperViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class EmbeddedMapViewComponentBuilder implements EmbeddedMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedMapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedMapViewComponent build() {
      return new EmbeddedMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child with no arguments that offers a map view model factory and the AppComponent's
   * MapboxUrlsProvider.
   */
  private static final class EmbeddedMapLibreViewComponentImpl implements EmbeddedMapLibreViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedMapLibreViewComponentImpl embeddedMapLibreViewComponentImpl = this;

    EmbeddedMapLibreViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    /**
     * App config, app settings, device and vehicles interactors, the parent's DayNameProvider and
     * ObdNameProvider, and the UI scheduler.
     */
    @Override
    public EmbeddedMapViewModelFactory getViewModelFactory() {
      return new EmbeddedMapViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Null-checked pass-through from the AppComponent.
     */
    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class EmbeddedMapLibreViewComponentBuilder implements EmbeddedMapLibreViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedMapLibreViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedMapLibreViewComponent build() {
      return new EmbeddedMapLibreViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Builds its EmbeddedMapViewModelFactory from exactly the same arguments as
   * EmbeddedMapLibreViewComponentImpl but exposes no Mapbox URL provider.
   */
  private static final class EmbeddedGoogleMapViewComponentImpl implements EmbeddedGoogleMapViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedGoogleMapViewComponentImpl embeddedGoogleMapViewComponentImpl = this;

    EmbeddedGoogleMapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    /**
     * New factory per call; the day name and OBD name providers are the parent's shared instances.
     */
    @Override
    public EmbeddedMapViewModelFactory getViewModelFactory() {
      return new EmbeddedMapViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
  private static final class EmbeddedGoogleMapViewComponentBuilder implements EmbeddedGoogleMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedGoogleMapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedGoogleMapViewComponent build() {
      return new EmbeddedGoogleMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class EmbeddedElectricStatusesComponentImpl implements EmbeddedElectricStatusesComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedElectricStatusesComponentImpl embeddedElectricStatusesComponentImpl = this;

    EmbeddedElectricStatusesComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    /**
     * Device interactor, shared navigator and UI scheduler.
     */
    @Override
    public EmbeddedElectricStatusesViewModelFactory getViewModelFactory() {
      return new EmbeddedElectricStatusesViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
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
   * Takes no arguments; build() cannot fail.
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
   * Child with no arguments and no cached bindings.
   */
  private static final class ElectricStatusesComponentImpl implements ElectricStatusesComponent {
    private final ElectricStatusesComponentImpl electricStatusesComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ElectricStatusesComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Device and vehicles interactors, the parent's VehicleStorageHelper and navigator, and the UI
     * scheduler.
     */
    @Override
    public ElectricStatusesViewModelFactory getViewModelFactory() {
      return new ElectricStatusesViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideVehiclesStorageHelperProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
   */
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
   * Child with no arguments and no cached bindings.
   */
  private static final class EditTelemetryComponentImpl implements EditTelemetryComponent {
    private final EditTelemetryComponentImpl editTelemetryComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    EditTelemetryComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Nine arguments: the parent's ObdNameProvider and navigator plus seven AppComponent values;
     * telemetry, settings, device, vehicles and parking pay interactors are the same set the
     * parent's telemetry factory uses.
     */
    @Override
    public EditTelemetryViewModelFactory getViewModelFactory() {
      return new EditTelemetryViewModelFactory(deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTelemetryInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getParkingPayInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive deviceId(...) and availableColors(...); geofence(...) is optional.
   */
  private static final class EditGeofenceViewComponentBuilder implements EditGeofenceViewComponent.Builder {
    private Long deviceId;

    /**
     * Optional: the setter takes null and build() does not check it, so the factory may receive
     * null here.
     */
    private ItemGeofence geofence;

    /**
     * Required list of colour values, kept as the same reference the caller passed.
     */
    private List<Integer> availableColors;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditGeofenceViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public EditGeofenceViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * No null check, unlike the other setters, so passing null or never calling this leaves
     * geofence null.
     */
    @Override
    public EditGeofenceViewComponentBuilder geofence(ItemGeofence geofence) {
      this.geofence = geofence;
      return this;
    }

    /**
     * Rejects a null list at once; an empty list is accepted.
     */
    @Override
    public EditGeofenceViewComponentBuilder availableColors(List<Integer> availableColors) {
      this.availableColors = Preconditions.checkNotNull(availableColors);
      return this;
    }

    /**
     * Checks deviceId before availableColors; geofence is passed on whether or not it was set.
     */
    @Override
    public EditGeofenceViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(availableColors, List.class);
      return new EditGeofenceViewComponentImpl(deviceFeatureComponentImpl, deviceId, geofence, availableColors);
    }
  }

  /**
   * Child bound to a device id, an optional geofence and a list of colours.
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

    /**
     * Passes device id, geofence (possibly null) and colours first, then the geofences, device and
     * vehicles interactors, the parent's DayNameProvider and navigator, and the UI scheduler.
     */
    @Override
    public EditGeofenceViewModelFactory getViewModelFactory() {
      return new EditGeofenceViewModelFactory(deviceId, geofence, availableColors, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Null-checked pass-through of the AppComponent's MapboxUrlsProvider.
     */
    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * Builder for the colour step; deviceId, geofenceDraft and availableColors are required, while
   * geofence stays optional.
   */
  private static final class EditGeofenceColorViewComponentBuilder implements EditGeofenceColorViewComponent.Builder {
    private Long deviceId;

    private ItemGeofence geofence;

    /**
     * Required, unlike geofence; build() rejects a missing draft.
     */
    private ItemGeofence geofenceDraft;

    private List<Integer> availableColors;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditGeofenceColorViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditGeofenceColorViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * No null check, so geofence may stay null.
     */
    @Override
    public EditGeofenceColorViewComponentBuilder geofence(ItemGeofence geofence) {
      this.geofence = geofence;
      return this;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public EditGeofenceColorViewComponentBuilder geofenceDraft(ItemGeofence geofenceDraft) {
      this.geofenceDraft = Preconditions.checkNotNull(geofenceDraft);
      return this;
    }

    /**
     * Rejects a null list at once; an empty list is accepted.
     */
    @Override
    public EditGeofenceColorViewComponentBuilder availableColors(List<Integer> availableColors) {
      this.availableColors = Preconditions.checkNotNull(availableColors);
      return this;
    }

    /**
     * Checks deviceId, then geofenceDraft, then availableColors; the first one missing determines
     * the class named in the IllegalStateException.
     */
    @Override
    public EditGeofenceColorViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(geofenceDraft, ItemGeofence.class);
      Preconditions.checkBuilderRequirement(availableColors, List.class);
      return new EditGeofenceColorViewComponentImpl(deviceFeatureComponentImpl, deviceId, geofence, geofenceDraft, availableColors);
    }
  }

  /**
   * Child bound to a device id, an optional geofence, a required draft and a list of colours.
   */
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

    /**
     * Passes geofence (possibly null) before the draft; swapping them here would swap what the
     * factory treats as the saved geofence and the draft.
     */
    @Override
    public EditGeofenceColorViewModelFactory getViewModelFactory() {
      return new EditGeofenceColorViewModelFactory(deviceId, geofence, geofenceDraft, availableColors, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Null-checked pass-through of the AppComponent's MapboxUrlsProvider.
     */
    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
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

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class EditFuelSettingsViewComponentImpl implements EditFuelSettingsViewComponent {
    private final EditFuelSettingsViewComponentImpl editFuelSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    EditFuelSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Same four arguments as the reset fuel settings factory: device and settings interactors, the
     * parent's ObdNameProvider and the UI scheduler.
     */
    @Override
    public EditFuelSettingsViewModelFactory getViewModelFactory() {
      return new EditFuelSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no arguments; each build creates a new DeviceSettingsViewModule.
   */
  private static final class DeviceSettingsViewComponentBuilder implements DeviceSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private DeviceSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public DeviceSettingsViewComponent build() {
      return new DeviceSettingsViewComponentImpl(deviceFeatureComponentImpl, new DeviceSettingsViewModule());
    }
  }

  /**
   * Child that caches one DeviceSettingsHintStorage built from its own module.
   */
  private static final class DeviceSettingsViewComponentImpl implements DeviceSettingsViewComponent {
    private final DeviceSettingsViewModule deviceSettingsViewModule;

    private final DeviceSettingsViewComponentImpl deviceSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Built from the Application on first get() and shared by every factory from this component.
     */
    Provider<DeviceSettingsHintStorage> provideHintStorageProvider;

    DeviceSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        DeviceSettingsViewModule deviceSettingsViewModuleParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceSettingsViewModule = deviceSettingsViewModuleParam;

      // Runs after both fields are set, since the provider reads deviceSettingsViewModule through
      // the self reference.
      initialize(deviceSettingsViewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DeviceSettingsViewModule deviceSettingsViewModuleParam) {
      this.provideHintStorageProvider = DoubleCheck.provider(new SwitchingProvider<DeviceSettingsHintStorage>(deviceFeatureComponentImpl, deviceSettingsViewComponentImpl, 0));
    }

    /**
     * Eleven arguments: the informing availability managers, the shared navigator, six
     * interactors, the cached hint storage, the demo manager, the app config and the UI scheduler.
     */
    @Override
    public DeviceSettingsViewModelFactory getViewModelFactory() {
      return new DeviceSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getInformingAvailabilityManagers()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getObdInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getRemindersInteractor()), provideHintStorageProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * One-case provider reading the module from this child and the Application from the parent.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final DeviceSettingsViewComponentImpl deviceSettingsViewComponentImpl;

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
          // Hint storage from the module and the Application.
          return (T) DeviceSettingsViewModule_ProvideHintStorageFactory.provideHintStorage(deviceSettingsViewComponentImpl.deviceSettingsViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child that caches one CoordinatesCopyManager built from its own module.
   */
  private static final class DeviceLocationViewComponentImpl implements DeviceLocationViewComponent {
    private final DeviceLocationViewModule deviceLocationViewModule;

    private final DeviceLocationViewComponentImpl deviceLocationViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Built from the Application on first get().
     */
    Provider<CoordinatesCopyManager> provideCoordinatesCopyManagerProvider;

    DeviceLocationViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        DeviceLocationViewModule deviceLocationViewModuleParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceLocationViewModule = deviceLocationViewModuleParam;

      // Runs after both fields are set, since the provider reads the module through the self
      // reference.
      initialize(deviceLocationViewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DeviceLocationViewModule deviceLocationViewModuleParam) {
      this.provideCoordinatesCopyManagerProvider = DoubleCheck.provider(new SwitchingProvider<CoordinatesCopyManager>(deviceFeatureComponentImpl, deviceLocationViewComponentImpl, 0));
    }

    @Override
    public DeviceLocationViewModelFactory getViewModelFactory() {
      // Device interactor, the parent's DayNameProvider, this child's cached copy manager and the
      // UI scheduler.
      return new DeviceLocationViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), provideCoordinatesCopyManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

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
          // Copy manager from the module and the Application.
          return (T) DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory.provideCoordinatesCopyManager(deviceLocationViewComponentImpl.deviceLocationViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder with one optional input; build() succeeds whether or not editModeOnly(...) was called.
   */
  private static final class CommandComponentBuilder implements CommandComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * May stay null; unlike other builders there is no requirement check on it.
     */
    private Boolean editModeOnly;

    private CommandComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Stores the Boolean as given, null included, with no check.
     */
    @Override
    public CommandComponentBuilder editModeOnly(Boolean editModeOnly) {
      this.editModeOnly = editModeOnly;
      return this;
    }

    /**
     * Creates a new CommandModule each time; a null editModeOnly is passed on to the child and
     * from there to the module's EditMode method.
     */
    @Override
    public CommandComponent build() {
      return new CommandComponentImpl(deviceFeatureComponentImpl, new CommandModule(), editModeOnly);
    }
  }

  /**
   * Takes no arguments; each build creates a new DeviceLocationViewModule.
   */
  private static final class DeviceLocationViewComponentBuilder implements DeviceLocationViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private DeviceLocationViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public DeviceLocationViewComponent build() {
      return new DeviceLocationViewComponentImpl(deviceFeatureComponentImpl, new DeviceLocationViewModule());
    }
  }

  /**
   * Builder that must receive both lastEventProvider(...) and timeFormatter(...) before build().
   */
  private static final class ControlComponentBuilder implements ControlComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private LastEventProvider lastEventProvider;

    private ElapsedTimeFormatter timeFormatter;

    private ControlComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public ControlComponentBuilder lastEventProvider(LastEventProvider lastEventProvider) {
      this.lastEventProvider = Preconditions.checkNotNull(lastEventProvider);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public ControlComponentBuilder timeFormatter(ElapsedTimeFormatter timeFormatter) {
      this.timeFormatter = Preconditions.checkNotNull(timeFormatter);
      return this;
    }

    /**
     * Checks lastEventProvider before timeFormatter, so with both missing the error names
     * LastEventProvider.
     */
    @Override
    public ControlComponent build() {
      Preconditions.checkBuilderRequirement(lastEventProvider, LastEventProvider.class);
      Preconditions.checkBuilderRequirement(timeFormatter, ElapsedTimeFormatter.class);
      return new ControlComponentImpl(deviceFeatureComponentImpl, lastEventProvider, timeFormatter);
    }
  }

  /**
   * Child offering fourteen view model factories, each built from the device interactor and the UI
   * scheduler plus a few extras. The caller's timeFormatter reaches only the timer factory and
   * lastEventProvider only the last event factory.
   */
  private static final class ControlComponentImpl implements ControlComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final ControlComponentImpl controlComponentImpl = this;

    private final ElapsedTimeFormatter timeFormatter;

    private final LastEventProvider lastEventProvider;

    ControlComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        LastEventProvider lastEventProviderParam, ElapsedTimeFormatter timeFormatterParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.timeFormatter = timeFormatterParam;
      this.lastEventProvider = lastEventProviderParam;
    }

    /**
     * Device interactor, shared navigator and UI scheduler.
     */
    @Override
    public ControlViewModelFactory getViewModelFactory() {
      return new ControlViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Returns the control package's AutostartViewModelFactory, built from the device and settings
     * interactors; it is a different type from the one AutostartComponentImpl returns.
     */
    @Override
    public AutostartViewModelFactory getAutostartViewModelFactory() {
      return new AutostartViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public SensorViewModelFactory getSensorViewModelFactory() {
      return new SensorViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public ModeViewModelFactory getModeViewModelFactory() {
      return new ModeViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * The only factory here that receives the caller's ElapsedTimeFormatter.
     */
    @Override
    public TimerViewModelFactory getTimerViewModelFactory() {
      return new TimerViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), timeFormatter, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public IndicatorsViewModelFactory getIndicatorsViewModelFactory() {
      return new IndicatorsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public GuardViewModelFactory getGuardViewModelFactory() {
      return new GuardViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Uses the parent's cached VehicleStorageHelper, the same instance the electric statuses
     * factory receives.
     */
    @Override
    public VehicleViewModelFactory getVehicleViewModelFactory() {
      return new VehicleViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideVehiclesStorageHelperProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public HeaderViewModelFactory getHeaderViewModelFactory() {
      return new HeaderViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * The only factory here that receives the caller's LastEventProvider, together with the
     * history interactor and the shared navigator.
     */
    @Override
    public LastEventViewModelFactory getLastEventViewModelFactory() {
      return new LastEventViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), lastEventProvider, deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Seven arguments, including the parent's ObdNameProvider and navigator and the feature config
     * and command interactors.
     */
    @Override
    public TooltipsViewModelFactory getTooltipsViewModelFactory() {
      return new TooltipsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getCmdInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public EngineViewModelFactory getEngineViewModelFactory() {
      return new EngineViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public ReedAlarmViewModelFactory getReedAlarmViewModelFactory() {
      return new ReedAlarmViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Device interactor, the parent's ObdNameProvider, the app config and the UI scheduler.
     */
    @Override
    public RideViewModelFactory getRideViewModelFactory() {
      return new RideViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder that must receive allowedBannerTypes(...) and bannerFragmentFactory(...) before
   * build().
   */
  private static final class BannerViewComponentBuilder implements BannerViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;
    /**
     * Kept as the caller's own set reference; the wildcard lets callers pass a set of any
     * BannerType subtype.
     */
    private Set<? extends BannerType> allowedBannerTypes;
    private BannerFragmentFactory bannerFragmentFactory;

    private BannerViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null at once; an empty set is accepted.
     */
    @Override
    public BannerViewComponentBuilder allowedBannerTypes(Set<? extends BannerType> allowedBannerTypes) {
      this.allowedBannerTypes = Preconditions.checkNotNull(allowedBannerTypes);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    @Override
    public BannerViewComponentBuilder bannerFragmentFactory(BannerFragmentFactory bannerFragmentFactory) {
      this.bannerFragmentFactory = Preconditions.checkNotNull(bannerFragmentFactory);
      return this;
    }

    /**
     * Checks the set before the fragment factory; the child keeps both references unchanged.
     */
    @Override
    public BannerViewComponent build() {
      Preconditions.checkBuilderRequirement(allowedBannerTypes, Set.class);
      Preconditions.checkBuilderRequirement(bannerFragmentFactory, BannerFragmentFactory.class);
      return new BannerViewComponentImpl(deviceFeatureComponentImpl, allowedBannerTypes, bannerFragmentFactory);
    }
  }

  /**
   * Takes no arguments; build() cannot fail.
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
   * Takes no arguments; build() cannot fail.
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
   * Takes no arguments; build() cannot fail.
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
   * Builder that must receive deviceId(...) before build().
   */
  private static final class AutostartComponentBuilder implements AutostartComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;
    private Long deviceId;

    private AutostartComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Boxed before the null check, so the check always passes.
     */
    @Override
    public AutostartComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    /**
     * Throws IllegalStateException when deviceId(...) was never called.
     */
    @Override
    public AutostartComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new AutostartComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Child bound to one device id, with no cached bindings.
   */
  private static final class AutostartComponentImpl implements AutostartComponent {
    private final AutostartComponentImpl autostartComponentImpl = this;

    private final Long deviceId;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    AutostartComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceIdParam;

    }

    /**
     * Uses the fully qualified name because the simple name AutostartViewModelFactory is already
     * imported from the control package; this factory is the settings autostart one and takes the
     * device id, settings interactor, shared navigator and UI scheduler.
     */
    @Override
    public ru.bravania.app.feature.device.settings.autostart.AutostartViewModelFactory getViewModelFactory(
        ) {
      return new ru.bravania.app.feature.device.settings.autostart.AutostartViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Child bound to the caller's allowed banner types and fragment factory; it merges the parent's
   * four banner sources into one set for its view model factory.
   */
  private static final class BannerViewComponentImpl implements BannerViewComponent {
    private final BannerViewComponentImpl bannerViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Caller's set, passed unchanged to each view model factory.
     */
    private final Set<? extends BannerType> allowedBannerTypes;

    /**
     * Caller's factory, returned unchanged by getBannerFragmentFactory().
     */
    private final BannerFragmentFactory bannerFragmentFactory;

    BannerViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Set<? extends BannerType> allowedBannerTypesParam, BannerFragmentFactory bannerFragmentFactoryParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.allowedBannerTypes = allowedBannerTypesParam;
      this.bannerFragmentFactory = bannerFragmentFactoryParam;

    }

    /**
     * Builds a new immutable set on each call from the parent's cached managers, in a fixed order:
     * LBS, GPS restored, every element of the parking pay set, then offline. ImmutableSet keeps
     * first-insertion order, drops elements equal to one already added, and throws
     * NullPointerException if any element is null.
     */
    ImmutableSet<BannerAvailabilityManager> setOfBannerAvailabilityManagerBuilder() {
      // The expected size of 4 is only a capacity hint, not a limit. If the parking pay set holds
      // 2 managers the result has 3 + 2 = 5 elements, or 3 if that set is empty, assuming no two
      // managers are equal.
      ImmutableSet.Builder<BannerAvailabilityManager> builder = ImmutableSet.builderWithExpectedSize(4);
      builder.add(deviceFeatureComponentImpl.provideLBSBannerAvailabilityManagerProvider.get());
      builder.add(deviceFeatureComponentImpl.provideGPSRestoredBannerAvailabilityManagerProvider.get());
      // addAll because this binding is already a set; its iteration order decides where its
      // managers sit between the GPS restored and offline ones.
      builder.addAll(deviceFeatureComponentImpl.provideParkingPayBannerAvailabilityManagerProvider.get());
      builder.add(deviceFeatureComponentImpl.provideOfflineBannerAvailabilityManagerProvider.get());
      return builder.build();
    }

    /**
     * Exposes the immutable set as a plain Set for the factory constructor; no copy is made.
     */
    Set<BannerAvailabilityManager> setOfBannerAvailabilityManager() {
      return setOfBannerAvailabilityManagerBuilder();
    }

    /**
     * Each call builds a new set, but its members are the parent's cached managers, so repeated
     * calls pass equal contents to each new factory.
     */
    @Override
    public BannerViewModelFactory getViewModelFactory() {
      return new BannerViewModelFactory(allowedBannerTypes, setOfBannerAvailabilityManager(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Returns the factory the caller gave the builder, with no wrapping.
     */
    @Override
    public BannerFragmentFactory getBannerFragmentFactory() {
      return bannerFragmentFactory;
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class BatteryChartComponentImpl implements BatteryChartComponent {
    private final BatteryChartComponentImpl batteryChartComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    BatteryChartComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

    }

    /**
     * Device and charts interactors, the time provider, the shared navigator and the UI scheduler.
     */
    @Override
    public BatteryChartViewModelFactory getViewModelFactory() {
      return new BatteryChartViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getChartsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class BleConnectionComponentImpl implements BleConnectionComponent {
    private final BleConnectionComponentImpl bleConnectionComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    BleConnectionComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

    }

    /**
     * Needs only the BLE connection preferences and the UI scheduler from the AppComponent.
     */
    @Override
    public BleConnectionViewModelFactory getViewModelFactory() {
      return new BleConnectionViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getBleConnectionPreferences()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Child with no arguments and no cached bindings.
   */
  private static final class BleSettingsComponentImpl implements BleSettingsComponent {
    private final BleSettingsComponentImpl bleSettingsComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    BleSettingsComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

    }

    /**
     * App config, device interactor, demo manager, shared navigator, Bluetooth device serial
     * manager and UI scheduler.
     */
    @Override
    public BleSettingsViewModelFactory getViewModelFactory() {
      return new BleSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getBluetoothDeviceSerialManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Child bound to an optional editModeOnly flag that caches an EditMode and an
   * EngineStartMinutesStorage of its own, and uses the parent's emergency code publisher and
   * provider.
   */
  private static final class CommandComponentImpl implements CommandComponent {
    private final CommandComponentImpl commandComponentImpl = this;

    /**
     * May be null when the builder never set it; read only by the EditMode binding.
     */
    private final Boolean editModeOnly;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final CommandModule commandModule;

    /**
     * Computed once per component from editModeOnly on first get().
     */
    Provider<EditMode> provideEditModeOnlyProvider;

    /**
     * Built from the Application on first get(); the command factory and
     * getEngineStartMinutesStorage() return paths share this one instance.
     */
    Provider<EngineStartMinutesStorage> provideEngineStartMinutesStorageProvider;

    CommandComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        CommandModule commandModuleParam, Boolean editModeOnlyParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.commandModule = commandModuleParam;
      this.editModeOnly = editModeOnlyParam;

      // Runs after all three fields are set, because the EditMode case reads commandModule and
      // editModeOnly through the self reference.
      initialize(commandModuleParam, editModeOnlyParam);
    }

    /**
     * Assigns ids 0 and 1 matching the case labels; nothing is built until the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CommandModule commandModuleParam,
        final Boolean editModeOnlyParam) {
      this.provideEditModeOnlyProvider = DoubleCheck.provider(new SwitchingProvider<EditMode>(deviceFeatureComponentImpl, commandComponentImpl, 0));
      this.provideEngineStartMinutesStorageProvider = DoubleCheck.provider(new SwitchingProvider<EngineStartMinutesStorage>(deviceFeatureComponentImpl, commandComponentImpl, 1));
    }

    @Override
    public CommandViewModelFactory getViewModelFactory() {
      // Nine arguments, with the cached EditMode first and the parent's shared publisher just
      // before the UI scheduler; the publisher wraps the same transmitter used by the emergency
      // code factory.
      return new CommandViewModelFactory(provideEditModeOnlyProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getCmdInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), deviceFeatureComponentImpl.provideEmergencyCodePublisherProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * The minutes factory receives the same cached storage instance that
     * getEngineStartMinutesStorage() returns.
     */
    @Override
    public EngineStartMinutesViewModelFactory getEngineStartMinutesViewModelFactory() {
      return new EngineStartMinutesViewModelFactory(provideEngineStartMinutesStorageProvider.get());
    }

    @Override
    public EmergencyCodeViewModelFactory getEmergencyCodeViewModelFactory() {
      // Device and secrets interactors, the parent's EmergencyCodeProvider and the UI scheduler.
      return new EmergencyCodeViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSecretsInteractor()), deviceFeatureComponentImpl.provideEmergencyCodeProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Returns the component's cached storage, creating it on the first call.
     */
    @Override
    public EngineStartMinutesStorage getEngineStartMinutesStorage() {
      return provideEngineStartMinutesStorageProvider.get();
    }

    /**
     * Two-case provider; the EditMode case reads only this child's state, while the storage case
     * also needs the parent's Application.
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
        switch (id) {
          case 0: // ru.bravania.app.feature.device.commands.EditMode 
          // Passes the component's editModeOnly as stored, null included, so the EditMode reflects
          // the value given to the builder and is computed once per CommandComponentImpl.
          return (T) CommandModule_ProvideEditModeOnlyFactory.provideEditModeOnly(commandComponentImpl.commandModule, commandComponentImpl.editModeOnly);

          case 1: // ru.bravania.app.feature.device.commands.EngineStartMinutesStorage 
          // Storage from the module and the Application.
          return (T) CommandModule_ProvideEngineStartMinutesStorageFactory.provideEngineStartMinutesStorage(commandComponentImpl.commandModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
