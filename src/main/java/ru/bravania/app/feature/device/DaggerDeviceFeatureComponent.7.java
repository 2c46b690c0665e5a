/*
 * Builds the device feature's object graph on top of an AppComponent, using Dagger's runtime
 * helpers. A caller sets the AppComponent on Builder and calls build, which creates
 * DeviceFeatureComponentImpl. Its constructor fills twelve provider fields, each a DoubleCheck
 * around a SwitchingProvider that carries this component and an integer index. Those providers are
 * the state shared by the child components: every get... method returns a new child builder
 * holding the same DeviceFeatureComponentImpl, so children resolve the same per-component
 * instances. Child builders gather their own inputs, such as a link string or an edit-mode flag,
 * add a fresh module where one applies, and pass everything to a child implementation in build.
 */
package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

import ru.bravania.app.AppComponent;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.app.feature.device.batterychart.BatteryChartComponent;
import ru.bravania.app.feature.device.commands.CommandComponent;
import ru.bravania.app.feature.device.commands.CommandModule;
import ru.bravania.app.feature.device.commands.EmergencyCodeProvider;
import ru.bravania.app.feature.device.commands.EmergencyCodePublisher;
import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter;
import ru.bravania.app.feature.device.control.ControlComponent;
import ru.bravania.app.feature.device.control.VehicleStorageHelper;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesComponent;
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedGoogleMapViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapLibreViewComponent;
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortComponent;
import ru.bravania.app.feature.device.history.HistoryViewComponent;
import ru.bravania.app.feature.device.history.info.HistoryInfoModule;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewComponent;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewComponent;
import ru.bravania.app.feature.device.map.DayNameProvider;
import ru.bravania.app.feature.device.map.DeviceLocationViewComponent;
import ru.bravania.app.feature.device.map.DeviceLocationViewModule;
import ru.bravania.app.feature.device.map.LayersPickerViewComponent;
import ru.bravania.app.feature.device.map.MapViewComponent;
import ru.bravania.app.feature.device.map.TrackViewComponent;
import ru.bravania.app.feature.device.map.google.GoogleMapViewComponent;
import ru.bravania.app.feature.device.map.mapbox.MapboxViewComponent;
import ru.bravania.app.feature.device.map.settings.MapSettingsPermissionManager;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewComponent;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.rank.RankViewComponent;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewComponent;
import ru.bravania.app.feature.device.rank.quality.RankQualityViewComponent;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewComponent;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModule;
import ru.bravania.app.feature.device.settings.autostart.AutostartComponent;
import ru.bravania.app.feature.device.settings.ble.BleConnectionComponent;
import ru.bravania.app.feature.device.settings.ble.BleSettingsComponent;
import ru.bravania.app.feature.device.settings.can.ObdErrorsComponent;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewComponent;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewComponent;
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewComponent;
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryComponent;
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewComponent;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewComponent;
import ru.bravania.app.feature.device.settings.personalization.PersonalizationComponent;
import ru.bravania.app.feature.device.settings.reed.ReedComponent;
import ru.bravania.app.feature.device.settings.reed.ReedEditComponent;
import ru.bravania.app.feature.device.settings.sensors.SensorsViewComponent;
import ru.bravania.app.feature.device.settings.units.MeasureUnitComponent;
import ru.bravania.app.feature.device.sim.SimCardsComponent;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewComponent;
import ru.bravania.app.feature.device.vehicles.VehiclesViewComponent;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewComponent;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewComponent;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule;
import ru.bravania.app.feature.device.vision.main.di.VisionViewComponent;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule;
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewComponent;

/**
 * Holds no state of its own; all state sits in the nested builder, the component implementation
 * and the child builders.
 */
public final class DaggerDeviceFeatureComponent {

    /**
     * Collects the one required input, the AppComponent. The same builder may be reused, and each
     * build call yields a separate component.
     */
    private static final class Builder implements DeviceFeatureComponent.Builder {
        /**
         * Stays null until appComponent is called, and build refuses to proceed while it is null.
         */
        private AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException for a null argument, so the failure shows
            // at this call site rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            // Returns the same builder so the setter can be chained straight into build.
            return this;
        }

        @Override
        public DeviceFeatureComponent build() {
            // Throws IllegalStateException naming AppComponent if appComponent was never called,
            // instead of building a graph with a null parent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Every build creates a new DeviceFeatureModule and a new implementation. Two
            // components built from one builder therefore share the AppComponent but get separate
            // DoubleCheck providers, and so separate cached instances.
            return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
        }
    }

    /**
     * Owns the module, the parent AppComponent and twelve cached providers. Each factory method
     * hands out a child builder bound to this instance.
     */
    private static final class DeviceFeatureComponentImpl implements DeviceFeatureComponent {
        /**
         * Parent component passed in by Builder; it is final and set once in the constructor.
         */
        private final AppComponent appComponent;

        private final DeviceFeatureModule deviceFeatureModule;

        /**
         * This self-reference is initialised before the constructor body runs, so initialize can
         * already pass it to each SwitchingProvider, and the get... methods can pass it to child
         * builders.
         */
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl = this;

        /**
         * The twelve provider fields below are assigned only in initialize and stay null until
         * then. Their declaration order differs from their index order (publisher is 3,
         * transmitter is 4), so match a field to its binding by the index given in initialize, not
         * by position.
         */
        Provider<DeviceFeatureNavigator> provideDeviceFeatureNavigatorProvider;

        Provider<ObdNameProvider> provideObdNameProvider;

        Provider<VehicleStorageHelper> provideVehiclesStorageHelperProvider;

        Provider<EmergencyCodePublisher> provideEmergencyCodePublisherProvider;

        Provider<EmergencyCodeTransmitter> provideEmergencyCodeTransmitterProvider;

        Provider<EmergencyCodeProvider> provideEmergencyCodeProvider;

        Provider<DayNameProvider> provideDayNameProvider;

        Provider<MapSettingsPermissionManager> provideMapSettingsPermissionManagerProvider;

        /**
         * Indexes 8, 9 and 11 all produce a single BannerAvailabilityManager. Because the type is
         * the same, only the chosen field decides which of the three managers a caller gets.
         */
        Provider<BannerAvailabilityManager> provideLBSBannerAvailabilityManagerProvider;

        Provider<BannerAvailabilityManager> provideGPSRestoredBannerAvailabilityManagerProvider;

        /**
         * Unlike its neighbours, this field yields a Set<BannerAvailabilityManager> rather than
         * one manager; it is bound to index 10.
         */
        Provider<Set<BannerAvailabilityManager>> provideParkingPayBannerAvailabilityManagerProvider;

        Provider<BannerAvailabilityManager> provideOfflineBannerAvailabilityManagerProvider;

        /**
         * Called from Builder.build. It stores both inputs before calling initialize, so every
         * provider field is set before any get... method can be reached.
         */
        DeviceFeatureComponentImpl(DeviceFeatureModule deviceFeatureModuleParam,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            this.deviceFeatureModule = deviceFeatureModuleParam;
            // Must stay the last step. Any use of a provider field placed before this call would
            // see null.
            initialize(deviceFeatureModuleParam, appComponentParam);
        }

        // Each provider is a scoped SwitchingProvider keyed by its binding index
        private void initialize(final DeviceFeatureModule deviceFeatureModuleParam,
                final AppComponent appComponentParam) {
            // DoubleCheck wraps each SwitchingProvider so that the first get() creates the
            // instance and every later call, from any thread, returns that same object. Wrapping
            // does not itself call get().
            this.provideDeviceFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceFeatureNavigator>(deviceFeatureComponentImpl, 0));
            this.provideObdNameProvider = DoubleCheck.provider(new SwitchingProvider<ObdNameProvider>(deviceFeatureComponentImpl, 1));
            this.provideVehiclesStorageHelperProvider = DoubleCheck.provider(new SwitchingProvider<VehicleStorageHelper>(deviceFeatureComponentImpl, 2));
            // Index 4 is assigned before index 3. Wrapping does not call get(), so swapping these
            // two lines changes only the order of assignment, and both fields are set before the
            // constructor returns.
            this.provideEmergencyCodeTransmitterProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodeTransmitter>(deviceFeatureComponentImpl, 4));
            this.provideEmergencyCodePublisherProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodePublisher>(deviceFeatureComponentImpl, 3));
            this.provideEmergencyCodeProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodeProvider>(deviceFeatureComponentImpl, 5));
            this.provideDayNameProvider = DoubleCheck.provider(new SwitchingProvider<DayNameProvider>(deviceFeatureComponentImpl, 6));
            this.provideMapSettingsPermissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<MapSettingsPermissionManager>(deviceFeatureComponentImpl, 7));
            this.provideLBSBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerAvailabilityManager>(deviceFeatureComponentImpl, 8));
            this.provideGPSRestoredBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerAvailabilityManager>(deviceFeatureComponentImpl, 9));
            // Index 10's set is cached like the single managers, so every caller of this component
            // receives the same Set object.
            this.provideParkingPayBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<Set<BannerAvailabilityManager>>(deviceFeatureComponentImpl, 10));
            this.provideOfflineBannerAvailabilityManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerAvailabilityManager>(deviceFeatureComponentImpl, 11));
        }

        /**
         * Each call returns a new child builder, never a cached one. All children built from this
         * component share its DoubleCheck providers, because each builder holds this instance.
         */
        @Override
        public ControlComponent.Builder getControlComponent() {
            return new ControlComponentBuilder(deviceFeatureComponentImpl);
        }

        /**
         * The returned builder accepts an optional edit-mode flag before build, and build does not
         * require it.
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
         * The returned builder throws on build unless a non-null link string was supplied first.
         */
        @Override
        public HistoryInfoViewComponent.Builder getHistoryInfoViewComponent() {
            return new HistoryInfoViewComponentBuilder(deviceFeatureComponentImpl);
        }

        @Override
        public HistoryPlayerViewComponent.Builder getHistoryPlayerViewComponent() {
            return new HistoryPlayerViewComponentBuilder(deviceFeatureComponentImpl);
        }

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

        @Override
        public FullScreenGalleryViewComponent.Builder getVisionFullScreenGalleryViewComponent(
                ) {
            return new FullScreenGalleryViewComponentBuilder(deviceFeatureComponentImpl);
        }

        @Override
        public DeviceSettingsViewComponent.Builder getDeviceSettingsViewComponent() {
            return new DeviceSettingsViewComponentBuilder(deviceFeatureComponentImpl);
        }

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

        @Override
        public MeasureUnitComponent.Builder getMeasureUnitComponent() {
            return new MeasureUnitComponentBuilder(deviceFeatureComponentImpl);
        }

        @Override
        public PersonalizationComponent.Builder getPersonalizationComponent() {
            return new PersonalizationComponentBuilder(deviceFeatureComponentImpl);
        }

        @Override
        public ReedComponent.Builder getReedComponent() {
            return new ReedComponentBuilder(deviceFeatureComponentImpl);
        }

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

        @Override
        public EmbeddedSmartComfortComponent.Builder getEmbeddedSmartComfortComponent() {
            return new EmbeddedSmartComfortComponentBuilder(deviceFeatureComponentImpl);
        }

        /**
         * ParkingPayIndicationViewComponent has no import, so it resolves to a type in this
         * package, ru.bravania.app.feature.device.
         */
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

        @Override
        public EditGeofenceViewComponent.Builder getEditGeofenceViewComponent() {
            return new EditGeofenceViewComponentBuilder(deviceFeatureComponentImpl);
        }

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
            // Like every other factory here, it stores nothing on the component, so builders are
            // never shared between callers.
            return new EmbeddedGoogleMapViewComponentBuilder(deviceFeatureComponentImpl);
        }

    }

    /**
     * Every build call creates a new VisionViewModule, so each VisionViewComponentImpl gets its
     * own module instance; the parent reference is the builder's only field.
     */
    private static final class VisionViewComponentBuilder implements VisionViewComponent.Builder {
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

        /**
         * Reached from getVisionViewComponent, which passes the component itself as the parent.
         */
        private VisionViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        }

        @Override
        public VisionViewComponent build() {
            return new VisionViewComponentImpl(deviceFeatureComponentImpl, new VisionViewModule());
        }
    }

    /**
     * Takes no inputs beyond the parent and builds VisionSettingsViewComponentImpl without any
     * module.
     */
    private static final class VisionSettingsViewComponentBuilder implements VisionSettingsViewComponent.Builder {
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

        private VisionSettingsViewComponentBuilder(
                DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        }

        @Override
        public VisionSettingsViewComponent build() {
            return new VisionSettingsViewComponentImpl(deviceFeatureComponentImpl);
        }
    }

    /**
     * Same shape as the vision builder: a fresh VisionGalleryViewModule is created on each build.
     */
    private static final class VisionGalleryViewComponentBuilder implements VisionGalleryViewComponent.Builder {
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

        private VisionGalleryViewComponentBuilder(
                DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        }

        @Override
        public VisionGalleryViewComponent build() {
            return new VisionGalleryViewComponentImpl(deviceFeatureComponentImpl, new VisionGalleryViewModule());
        }
    }

    /**
     * Needs no module and no inputs, so build can be called repeatedly, returning a new
     * HistoryViewComponentImpl each time.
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
     * Requires a link string; build passes it, together with a new HistoryInfoModule, to
     * HistoryInfoViewComponentImpl.
     */
    private static final class HistoryInfoViewComponentBuilder implements HistoryInfoViewComponent.Builder {
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

        /**
         * Null until link is called. A builder reused after one build keeps the last link, so a
         * second build uses that value unless link is called again.
         */
        private String link;

        private HistoryInfoViewComponentBuilder(
                DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        }

        @Override
        public HistoryInfoViewComponentBuilder link(String link) {
            // checkNotNull rejects null at once with a NullPointerException, so the field only
            // ever holds a real string or stays unset.
            this.link = Preconditions.checkNotNull(link);
            // The return type narrows the interface's builder type, which Java allows for
            // overrides, so chained calls stay on this class.
            return this;
        }

        @Override
        public HistoryInfoViewComponent build() {
            // If link was never set, this throws IllegalStateException naming String instead of
            // creating a component with a null link.
            Preconditions.checkBuilderRequirement(link, String.class);
            return new HistoryInfoViewComponentImpl(deviceFeatureComponentImpl, new HistoryInfoModule(), link);
        }
    }

    /**
     * A new DeviceSettingsViewModule is created per build, in the same way as the vision builders.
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
     * Carries an optional editModeOnly flag into CommandComponentImpl, together with a new
     * CommandModule.
     */
    private static final class CommandComponentBuilder implements CommandComponent.Builder {
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

        /**
         * A boxed Boolean, so it has three states: true, false, or null while editModeOnly has not
         * been called.
         */
        private Boolean editModeOnly;

        private CommandComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        }

        @Override
        public CommandComponentBuilder editModeOnly(Boolean editModeOnly) {
            // There is no null check here, unlike link in HistoryInfoViewComponentBuilder, so null
            // is stored as given.
            this.editModeOnly = editModeOnly;
            return this;
        }

        @Override
        public CommandComponent build() {
            // There is no builder requirement check either. For example,
            // getCommandComponent().build() succeeds and constructs CommandComponentImpl with a
            // null flag.
            return new CommandComponentImpl(deviceFeatureComponentImpl, new CommandModule(), editModeOnly);
        }
    }

    /**
     * Pairs the parent with a fresh DeviceLocationViewModule on each build.
     */
    private static final class DeviceLocationViewComponentBuilder implements DeviceLocationViewComponent.Builder {
        private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

        private DeviceLocationViewComponentBuilder(
                DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        }

        @Override
        public DeviceLocationViewComponent build() {
            // Each component gets its own module instance, so state kept in one
            // DeviceLocationViewModule is not seen by another component.
            return new DeviceLocationViewComponentImpl(deviceFeatureComponentImpl, new DeviceLocationViewModule());
        }
    }
}
