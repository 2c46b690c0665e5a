/*
 * Declares the Dagger component for the device feature. It takes AppComponent as its dependency,
 * adds the bindings from DeviceFeatureModule and carries DeviceFeatureScope. DeviceFeatureActivity
 * builds one in onCreate through the Builder, and screens then reach it through the activity.
 * Members typed as a subcomponent Builder let each screen build its own subcomponent on top of
 * these bindings. The remaining members expose single objects directly: two view-model factories,
 * a Scheduler, the feature view-model factory and AppConfig.
 */
package ru.bravania.app.feature.device

import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.app.AppComponent
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.device.banner.di.BannerViewComponent
import ru.bravania.app.feature.device.batterychart.BatteryChartComponent
import ru.bravania.app.feature.device.commands.CommandComponent
import ru.bravania.app.feature.device.control.ControlComponent
import ru.bravania.app.feature.device.control.StatusViewModelFactory
import ru.bravania.app.feature.device.control.TelemetryViewModelFactory
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesComponent
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesComponent
import ru.bravania.app.feature.device.embeddedmap.EmbeddedGoogleMapViewComponent
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapLibreViewComponent
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapViewComponent
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortComponent
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsViewComponent
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewComponent
import ru.bravania.app.feature.device.history.HistoryViewComponent
import ru.bravania.app.feature.device.history.info.HistoryInfoViewComponent
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewComponent
import ru.bravania.app.feature.device.map.DeviceLocationViewComponent
import ru.bravania.app.feature.device.map.LayersPickerViewComponent
import ru.bravania.app.feature.device.map.MapViewComponent
import ru.bravania.app.feature.device.map.TrackViewComponent
import ru.bravania.app.feature.device.map.google.GoogleMapViewComponent
import ru.bravania.app.feature.device.map.mapbox.MapboxViewComponent
import ru.bravania.app.feature.device.map.settings.MapSettingsViewComponent
import ru.bravania.app.feature.device.rank.RankViewComponent
import ru.bravania.app.feature.device.rank.history.RankHistoryViewComponent
import ru.bravania.app.feature.device.rank.quality.RankQualityViewComponent
import ru.bravania.app.feature.device.settings.DeviceSettingsViewComponent
import ru.bravania.app.feature.device.settings.autostart.AutostartComponent
import ru.bravania.app.feature.device.settings.ble.BleConnectionComponent
import ru.bravania.app.feature.device.settings.ble.BleSettingsComponent
import ru.bravania.app.feature.device.settings.can.ObdErrorsComponent
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewComponent
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewComponent
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewComponent
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryComponent
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewComponent
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewComponent
import ru.bravania.app.feature.device.settings.personalization.PersonalizationComponent
import ru.bravania.app.feature.device.settings.reed.ReedComponent
import ru.bravania.app.feature.device.settings.reed.ReedEditComponent
import ru.bravania.app.feature.device.settings.sensors.SensorsViewComponent
import ru.bravania.app.feature.device.settings.units.MeasureUnitComponent
import ru.bravania.app.feature.device.sim.SimCardsComponent
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewComponent
import ru.bravania.app.feature.device.vehicles.VehiclesViewComponent
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewComponent
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewComponent
import ru.bravania.app.feature.device.vision.main.di.VisionViewComponent
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewComponent

/**
 * Bindings marked with DeviceFeatureScope get one instance per component instance, shared by every
 * subcomponent built from it.
 */
@DeviceFeatureScope
@Component(
    modules = [
        DeviceFeatureModule::class,
    ],
    dependencies = [
        AppComponent::class,
    ],
)
/**
 * Internal, so only code in this module can build or read it. Child screens get the instance
 * through the activity's deviceFeatureComponent extension.
 */
internal interface DeviceFeatureComponent {

    /**
     * Dagger generates this builder. appComponent must be set before build(), or build() throws
     * IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): DeviceFeatureComponent
    }

    /**
     * Each Builder member returns a subcomponent builder. Subcomponents built from it see this
     * component's bindings, including the scoped ones, plus whatever their own modules add.
     */
    val bannerViewComponent: BannerViewComponent.Builder
    val mapViewComponent: MapViewComponent.Builder
    val historyViewComponent: HistoryViewComponent.Builder
    val rankViewComponent: RankViewComponent.Builder
    val visionViewComponent: VisionViewComponent.Builder
    val visionGalleryViewComponent: VisionGalleryViewComponent.Builder
    val visionFullScreenGalleryViewComponent: FullScreenGalleryViewComponent.Builder
    val visionSettingsViewComponent: VisionSettingsViewComponent.Builder
    val deviceSettingsViewComponent: DeviceSettingsViewComponent.Builder
    val notificationsViewComponent: NotificationsViewComponent.Builder
    val vehiclesViewComponent: VehiclesViewComponent.Builder
    val geofencesViewComponent: GeofencesViewComponent.Builder
    val sensorsViewComponent: SensorsViewComponent.Builder
    val historyPlayerViewComponent: HistoryPlayerViewComponent.Builder

    val commandComponent: CommandComponent.Builder
    val controlComponent: ControlComponent.Builder
    val smartComfortComponent: SmartComfortViewComponent.Builder
    /**
     * The activity builds this subcomponent in onCreate to get the parking-pay indication
     * view-model factory, whose inParkingZone stream drives the settings badge.
     */
    val parkingPayIndicationComponent: ParkingPayIndicationViewComponent.Builder
    val deviceLocationComponent: DeviceLocationViewComponent.Builder
    val mainScreenSettingsComponent: MainScreenSettingsViewComponent.Builder
    val simCardsComponent: SimCardsComponent.Builder
    val bleConnectionComponent: BleConnectionComponent.Builder
    val bleSettingsComponent: BleSettingsComponent.Builder
    val obdErrorsComponent: ObdErrorsComponent.Builder
    val trackViewComponent: TrackViewComponent.Builder
    val batteryChartComponent: BatteryChartComponent.Builder
    val electricStatusesComponent: ElectricStatusesComponent.Builder
    val reedComponent: ReedComponent.Builder
    val reedEditComponent: ReedEditComponent.Builder
    val editTelemetryComponent: EditTelemetryComponent.Builder
    val editFuelSettingsViewComponent: EditFuelSettingsViewComponent.Builder
    val resetFuelSettingsViewComponent: ResetFuelSettingsViewComponent.Builder

    /**
     * Geofence editing and its color picker each have their own builder, so each screen gets a
     * separate subcomponent.
     */
    val editGeofenceViewComponent: EditGeofenceViewComponent.Builder
    val editGeofenceColorViewComponent: EditGeofenceColorViewComponent.Builder

    val layersPickerComponent: LayersPickerViewComponent.Builder

    /**
     * Each map implementation has its own builder; this interface does not choose between them.
     */
    val googleMapViewComponent: GoogleMapViewComponent.Builder
    val mapboxViewComponent: MapboxViewComponent.Builder
    val rankQualityViewComponent: RankQualityViewComponent.Builder
    /**
     * Read by the activity in onCreate for the MapSettingsViewModel factory.
     */
    val mapSettingsViewComponent: MapSettingsViewComponent.Builder
    val autostartComponent: AutostartComponent.Builder
    /**
     * Embedded map variants also come as separate builders per implementation, alongside the
     * full-screen map builders above.
     */
    val embeddedGoogleMapViewComponent: EmbeddedGoogleMapViewComponent.Builder
    val embeddedMapLibreViewComponent: EmbeddedMapLibreViewComponent.Builder
    val embeddedMapViewComponent: EmbeddedMapViewComponent.Builder
    val rankHistoryViewComponent: RankHistoryViewComponent.Builder
    val measureUnitComponent: MeasureUnitComponent.Builder
    val personalizationComponent: PersonalizationComponent.Builder
    val embeddedElectricStatusesComponent: EmbeddedElectricStatusesComponent.Builder
    val embeddedSmartComfortComponent: EmbeddedSmartComfortComponent.Builder
    val historyInfoViewComponent: HistoryInfoViewComponent.Builder

    /**
     * Exposed directly rather than through a subcomponent. statusViewModelFactory backs the
     * activity's ConnectionStatusViewModel.
     */
    val telemetryViewModelFactory: TelemetryViewModelFactory
    val statusViewModelFactory: StatusViewModelFactory

    /**
     * A plain provision method, so any holder of the component can read the Scheduler bound in its
     * module or dependency.
     */
    val uiScheduler: Scheduler
    /**
     * Factory for DeviceFeatureViewModel, read by the activity right after it builds the
     * component.
     */
    val viewModelFactory: DeviceFeatureViewModelFactory

    /**
     * Bound either in DeviceFeatureModule or in AppComponent; the interface only exposes it.
     */
    val appConfig: AppConfig
}
