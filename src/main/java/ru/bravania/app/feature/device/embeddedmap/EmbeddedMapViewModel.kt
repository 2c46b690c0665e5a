/*
 * Shows the selected device on an embedded map. Device state, vehicle icon resources and map
 * settings each arrive as an Rx stream, are observed on uiScheduler and are turned into LiveData
 * for the view. State is only subscribed to at construction; icons and settings are only
 * subscribed to when onStyleLoaded runs. Device updates also move the camera and refresh the info
 * window. The icon stream copies its result into the current device, and the state stream keeps
 * those icons when it builds a new device.
 */
package ru.bravania.app.feature.device.embeddedmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.item.ItemCameraPosition
import ru.bravania.app.feature.device.control.item.ItemCameraPositionImpl
import ru.bravania.app.feature.device.control.item.ItemCameraPositionNone
import ru.bravania.app.feature.device.map.DayNameProvider
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeo
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.map.mapToIconResources
import ru.bravania.app.map.MapIcons
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class EmbeddedMapViewModel(
    val appConfig: AppConfig,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val dayNameProvider: DayNameProvider,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Both formatters are only called from mapToView, which runs in the state subscriber after
     * observeOn(uiScheduler), so they are not shared across threads.
     */
    private val fullDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The device starts as a default ItemDevice rather than null, so the copy calls in listenState
     * and loadMapIcons have a value to work from.
     */
    private val deviceInternal = MutableLiveData(ItemDevice())
    private val infoWindowInternal = MutableLiveData<InfoWindow>()
    /**
     * The camera starts as ItemCameraPositionNone, which makes the first real position jump
     * without animating (see updateCameraPosition).
     */
    private val cameraPositionInternal = MutableLiveData<ItemCameraPosition>(ItemCameraPositionNone)
    /**
     * Holds three empty strings until the icon stream emits.
     */
    private val mapIconsInternal = MutableLiveData(MapIcons("", "", ""))
    private val trafficEnabledInternal = MutableLiveData(false)
    private val parkingsEnabledInternal = MutableLiveData(false)
    private val geofencesEnabledInternal = MutableLiveData(false)

    val device: LiveData<ItemDevice> = deviceInternal
    val cameraPosition: LiveData<ItemCameraPosition> = cameraPositionInternal
    val mapIcons: LiveData<MapIcons> = mapIconsInternal
    val infoWindow: LiveData<InfoWindow> = infoWindowInternal
    val trafficEnabled: LiveData<Boolean> = trafficEnabledInternal
    val parkingsEnabled: LiveData<Boolean> = parkingsEnabledInternal
    val geofencesEnabled: LiveData<Boolean> = geofencesEnabledInternal

    init {
        listenState()
    }

    /**
     * Re-emits the device and info window, which may have been set before the style existed, so
     * observers draw them again. Only then does it start the icon and settings subscriptions.
     */
    fun onStyleLoaded() {
        SLog.d(TAG, "[onStyleLoaded] no args")
        deviceInternal.fire()
        infoWindowInternal.fire()
        loadMapIcons()
        getSettings()
    }

    private fun listenState() {
        add(
            ID_LISTEN_STATE,
            deviceInteractor
                .state
                .observeOn(uiScheduler)
                .doOnError { SLog.d(TAG, "[listenState] failed: %s", it) }
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .subscribe(
                    { state ->
                        val deviceId = state.device.id
                        val deviceName = state.device.name
                        val deviceIsMotions = state.device.supportedFeatures.iconHere
                        val geo = when (val geo = state.device.geo) {
                            is GeoEmpty -> ItemGeoNone
                            is GeoImpl -> geo.mapToView(state.device.supportedFeatures.geo)
                        }
                        // The built device has no icons of its own, so the icons from the current
                        // value are copied in. Without this, each state update would erase icons
                        // that loadMapIcons already set.
                        val device = ItemDevice(deviceId, deviceName, deviceIsMotions, geo = geo).let { built ->
                            deviceInternal.value?.let { built.copy(mapIcons = it.mapIcons) } ?: built
                        }
                        // Equal devices are skipped, so repeated identical states do not move the
                        // camera or reset the info window. The camera and info window are updated
                        // before the new device is stored.
                        if (deviceInternal.value != device) {
                            updateCameraPosition(device.geo)
                            showDeviceInfoWindow(device)
                            deviceInternal.value = device
                        }
                    },
                    { SLog.e(TAG, "[listenState] failed: %s", it) },
                )
        )
    }

    private fun GeoImpl.mapToView(hasFeature: Boolean): ItemGeoDefined {
        val timestamp = when (val timestamp = this.timestamp) {
            is TimestampImpl -> {
                when {
                    // A fix from today at 14:05 becomes the provider's today name followed by
                    // "14:05". Older fixes use the full "dd.MM.yyyy HH:mm" pattern.
                    DateUtil.isToday(timestamp.date) -> "${dayNameProvider.today} ${dateFormat.format(timestamp.date)}"
                    DateUtil.isYesterday(timestamp.date) -> "${dayNameProvider.yesterday} ${dateFormat.format(timestamp.date)}"
                    else -> fullDateFormat.format(timestamp.date)
                }
            }
            is TimestampEmpty -> ""
        }
        return ItemGeoDefined(
            timestamp,
            latitude,
            longitude,
            speed,
            isMoving,
            satelliteCount,
            radius,
            hasFeature
        )
    }

    private fun updateCameraPosition(geo: ItemGeo) {
        if (geo !is ItemGeoDefined) return
        // The camera animates only when an earlier real position exists. The first fix jumps
        // straight to the device, and later fixes animate. Any radius above 0 marks the position
        // as approximate.
        val currentZoomValue = cameraPositionInternal.value is ItemCameraPositionImpl
        cameraPositionInternal.setDistinctValue(
            ItemCameraPositionImpl(
                latitude = geo.lat,
                longitude = geo.lng,
                approximate = geo.radius > 0,
                animate = currentZoomValue
            )
        )
    }

    private fun showDeviceInfoWindow(device: ItemDevice) {
        // Devices without a defined geo leave the previous info window unchanged.
        val geoDefined = device.geo as? ItemGeoDefined ?: return
        // Speed is shown only for a moving device with radius 0. For example, a moving device with
        // radius 50 gets an empty speed.
        val speed = if (geoDefined.isMoving && geoDefined.radius == 0) {
            obdNameProvider.formatSpeedKmh(geoDefined.speed)
        } else {
            ""
        }
        infoWindowInternal.value =
            InfoWindow(speed, "", geoDefined.time, geoDefined.lat, geoDefined.lng)
    }

    private fun loadMapIcons() {
        add(
            ID_MAP_ICONS,
            observeIconResources()
                .observeOn(uiScheduler)
                .doOnNext { SLog.v(TAG, "[getMapIcons] succeed: %s", it) }
                .subscribe(
                    { resources ->
                        val icons = MapIcons(resources[MAP_BUTTON_INDEX], resources[LOCATION_GPS_INDEX], resources[LOCATION_LBS_INDEX])
                        // The icons are also copied into the current device, so observers of
                        // device see them without a state update.
                        mapIconsInternal.value = icons
                        deviceInternal.value = deviceInternal.value?.copy(
                            mapIcons = icons
                        )
                    },
                    { SLog.e(TAG, "[getMapIcons] failed: %s", it) }
                )
        )
    }

    /**
     * Emits the stored settings first. Because of concatWith, it subscribes to later changes only
     * after that single completes, and each emission overwrites all three flags.
     */
    private fun getSettings() {
        add(
            ID_SETTINGS,
            appSettingsInteractor
                .getSettings()
                .toFlowable()
                .concatWith(appSettingsInteractor.observeChanges())
                .observeOn(uiScheduler)
                .subscribeBy(
                    onNext = {
                        trafficEnabledInternal.value = it.maps.traffic
                        parkingsEnabledInternal.value = it.maps.parkings
                        geofencesEnabledInternal.value = it.maps.geofences
                    },
                )
        )
    }

    /**
     * Each emission of vehicle icon resources becomes a list of exactly RESULT_SIZE strings, where
     * position i holds the URI for index i. loadMapIcons then reads that list by the same indices.
     */
    private fun observeIconResources(): Flowable<List<String>> {
        return vehiclesInteractor
            .observeIconResources()
            .map { mapToIconResources(it) }
            .flatMapSingle { iconsResources ->
                Flowable.range(0, RESULT_SIZE)
                    .map { getUriByType(it, iconsResources) }
                    .toList()
            }
    }

    /**
     * Returns an empty string for any resources that are not ItemIconsResourcesDefined, and for
     * any position outside the three known indices.
     */
    private fun getUriByType(
        position: Int,
        itemIconsResources: ItemIconsResources
    ) = when (itemIconsResources) {
        is ItemIconsResourcesDefined -> when (position) {
            MAP_BUTTON_INDEX -> itemIconsResources.mapButton
            LOCATION_GPS_INDEX -> itemIconsResources.locationGps
            LOCATION_LBS_INDEX -> itemIconsResources.locationLbs
            else -> ""
        }
        else -> ""
    }

    private companion object {
        const val TAG = "EmbeddedMapViewModel"
        const val RESULT_SIZE = 3
    }
}

private const val TAG = "EmbeddedMapViewModel"

// IDs
private const val ID_LISTEN_STATE = 1
private const val ID_MAP_ICONS = 2
private const val ID_SETTINGS = 3

private const val EMPTY = ""

private const val ZERO = 0
private const val MAP_ICONS_COUNT = 3
private const val PRECISE_LOCATION_RADIUS = 0
/**
 * These indices must stay below RESULT_SIZE, because loadMapIcons reads the list by them and a
 * larger value would go out of bounds.
 */
private const val MAP_BUTTON_INDEX = 0
private const val LOCATION_GPS_INDEX = 1
private const val LOCATION_LBS_INDEX = 2

// Re-emits the current value to notify observers again
fun <T> MutableLiveData<T>.fire() {
    // A LiveData value assignment notifies observers even when the value is equal, unlike
    // setDistinctValue. It must run on the main thread.
    value = value
}
