/*
 * Drives the device map screen by turning the selected device's state, stored map settings,
 * vehicle icon resources, units and geofences from the interactors into LiveData for the view, and
 * by turning view callbacks into state changes and navigation. The screen is in one of two
 * MapState modes, device or track, and the click, zoom and back handlers check the current mode
 * before deciding which info window to show or clear. listenState and observeUserLocation start at
 * construction, while settings and icons are subscribed only once onStyleLoaded runs. Every Rx
 * chain switches to uiScheduler before writing LiveData and is registered through add with a
 * numeric key. Phone location updates are started and stopped through a progress flag, so repeated
 * requests or removals are skipped.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.combineLatest

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.maplibre.android.geometry.LatLng

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.history.ItemVisionUrlImpl
import ru.bravania.app.feature.device.map.locationengine.ItemLocation
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManager
import ru.bravania.app.feature.device.map.model.GeofencesData
import ru.bravania.app.feature.device.map.model.GeofencesEmpty
import ru.bravania.app.feature.device.map.model.GeofencesJson
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.model.copy
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.map.MapIcons
import ru.bravania.app.map.mapToIconResources
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.maps.domain.model.Coordinates
import ru.bravania.sdk.maps.domain.model.TrafficScore
import ru.bravania.sdk.maps.domain.model.TrafficScoreEmpty
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

internal class MapViewModel constructor(
    private val navigator: DeviceFeatureNavigator,
    val appConfig: AppConfig,
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val mapsInteractor: MapsInteractor,
    private val geofencesInteractor: GeofencesInteractor,
    private val dayNameProvider: DayNameProvider,
    private val obdNameProvider: ObdNameProvider,
    private val locationEngineManager: LocationEngineManager,
    private val locationToggleManager: LocationToggleManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Cached copy of the latest maps.phoneLocation setting, written in getSettings. It stays false
     * until settings arrive, gates requests in onLocationGranted and seeds new MapState values.
     */
    private var isPhoneLocationAllowed: Boolean = false

    companion object {
        private const val TAG = "MapViewModel"
    }

    /**
     * Used for timestamps older than yesterday. Both formats use the device's default locale.
     */
    private val fullDateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * The leading space lets the result be appended straight to the today or yesterday label, e.g.
     * a label "Today" plus " 14:05" gives "Today 14:05".
     */
    private val dateFormat = SimpleDateFormat(" HH:mm", Locale.getDefault())

    /**
     * The screen starts in device mode with phone location off, and getSettings later copies the
     * stored flag into whatever mode is current.
     */
    private val mapStateInternal = MutableLiveData<MapState>().apply {
        value = MapStateDevice(
            isPhoneLocationAllowed = false
        )
    }
    private val deviceInternal = MutableLiveData<ItemDevice>().apply {
        value = ItemDevice()
    }
    /**
     * Holds three empty URIs until icon resources arrive, in the same order that getUriByType
     * uses: map button, GPS location, LBS location.
     */
    private val mapIconsInternal = MutableLiveData<MapIcons>().apply {
        value = MapIcons("", "", "")
    }
    /**
     * Has no initial value, and null means no info window. It is set to null on entering track
     * mode, on map clicks in track mode and on zoom changes that close a speed window.
     */
    private val infoWindowInternal = MutableLiveData<InfoWindow>()
    private val unitsInternal: MutableLiveData<UnitInfo> = MutableLiveData<UnitInfo>().apply {
        value = UnitInfo()
    }
    private val isProgressShownInternal = MutableLiveData<Boolean>().apply { value = false }

    private val trafficScoreInternal: MutableLiveData<TrafficScore> = MutableLiveData<TrafficScore>().apply {
        value = TrafficScoreEmpty
    }
    private val isTrafficScoreLoadingInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val geofencesJsonInternal: MutableLiveData<GeofencesData> = MutableLiveData<GeofencesData>().apply {
        value = GeofencesEmpty
    }

    /**
     * Written only by onZoomChange while in track mode.
     */
    private val currentZoomInternal: MutableLiveData<Double> = MutableLiveData<Double>().apply {
        value = 0.0
    }

    private val trafficButtonVisibleInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Its parking and traffic flags come from getSettings and its geofences flag from
     * observeGeofences, each through copy, so the other flags keep their values.
     */
    private val availableLayersInternal: MutableLiveData<ItemAvailableLayers> = MutableLiveData<ItemAvailableLayers>().apply {
        value = ItemAvailableLayers()
    }

    private val userLocationInternal: MutableLiveData<ItemLocation> = MutableLiveData()

    /**
     * True after locationEngineManager.requestUpdates until the matching removeUpdates. It is not
     * exposed and only guards against duplicate start or stop calls.
     */
    private val locationRequestInProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val trafficEnabledInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val parkingsEnabledInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val geofencesEnabledInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val mapState: LiveData<MapState> = mapStateInternal
    val device: LiveData<ItemDevice> = deviceInternal
    val mapIcons: LiveData<MapIcons> = mapIconsInternal
    val infoWindow: LiveData<InfoWindow> = infoWindowInternal
    val units: LiveData<UnitInfo> = unitsInternal
    val isProgressShown: LiveData<Boolean> = isProgressShownInternal
    val trafficScore: LiveData<TrafficScore> = trafficScoreInternal

    val isTrafficScoreLoading: LiveData<Boolean> = isTrafficScoreLoadingInternal

    val geofencesJson: LiveData<GeofencesData> = geofencesJsonInternal

    val currentZoom: LiveData<Double> = currentZoomInternal

    val trafficButtonVisible: LiveData<Boolean> = trafficButtonVisibleInternal

    val availableLayers: LiveData<ItemAvailableLayers> = availableLayersInternal

    val userLocation: LiveData<ItemLocation> = userLocationInternal

    val trafficEnabled: LiveData<Boolean> = trafficEnabledInternal

    val parkingsEnabled: LiveData<Boolean> = parkingsEnabledInternal

    val geofencesEnabled: LiveData<Boolean> = geofencesEnabledInternal

    /**
     * One-shot events for the view. The permission request fires from getSettings, and the
     * provider-disabled event fires from onFindMeClick and onLocationGranted.
     */
    val onLocationPermissionRequestNeeded: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onLocationProviderDisabled: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onCameraMoveToUserNeeded: SingleLiveEvent<ItemLocation> = SingleLiveEvent()

    val onDeviceLocationShowNeeded: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * The device state and the user location are observed from construction, and map settings wait
     * for onStyleLoaded.
     */
    init {
        listenState()
        observeUserLocation()
    }

    /**
     * Zoom is recorded only in track mode. In that mode any open SpeedInfoWindow is closed on a
     * zoom change, and other window types stay open.
     */
    fun onZoomChange(zoom: Double) {
        if (mapState.value is MapStateTrack) {
            currentZoomInternal.setDistinctValue(zoom)
            if (infoWindow.value is SpeedInfoWindow) {
                infoWindowInternal.value = null
            }
        }
    }

    /**
     * Fetches the traffic score at the camera position. doOnSubscribe clears the old score and
     * raises the loading flag before the request, the 250 ms delay holds back the result, and
     * doFinally lowers the flag after success, error or disposal. On error the score falls back to
     * TrafficScoreEmpty instead of keeping the previous value.
     */
    fun updateTrafficData(cameraCoordinates: LatLng) {
        val coordinates = Coordinates(cameraCoordinates.latitude, cameraCoordinates.longitude)

        mapsInteractor.getTrafficScore(coordinates)
            .delay(250, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                trafficScoreInternal.value = TrafficScoreEmpty
                isTrafficScoreLoadingInternal.setDistinctValue(true)
            }
            .doFinally {
                isTrafficScoreLoadingInternal.setDistinctValue(false)
            }
            .subscribe(
                { data ->
                    SLog.d(TAG, "[updateTrafficData] traffic data: %s", data)
                    trafficScoreInternal.value = data.score
                },
                { error ->
                    SLog.e(TAG, error, "[updateTrafficData] failed: %s", error)
                    trafficScoreInternal.value = TrafficScoreEmpty
                })
            .let { add(6, it) }
    }

    /**
     * Returns the icon's uri
     * @param position is the position of the drawable in the list
     * @param iconsResources contains with icons' uri
     * @return uri
     */
    private fun getUriByType(position: Int, iconsResources: ItemIconsResources): String {
        // Positions 0, 1 and 2 map to the map button, GPS and LBS icon URIs. Any other position,
        // or resources that are not ItemIconsResourcesDefined, yield an empty string.
        return if (iconsResources is ItemIconsResourcesDefined) {
            when (position) {
                0 -> iconsResources.mapButton
                1 -> iconsResources.locationGps
                2 -> iconsResources.locationLbs
                else -> ""
            }
        } else ""
    }

    /**
     * Only calls fire on the device LiveData. The ItemDevice value itself is not rebuilt.
     */
    fun onUpdateInfoWindow() {
        SLog.d(TAG, "[onUpdateInfoWindow] no args")
        deviceInternal.fire()
    }

    /**
     * After the map style loads, the device, info window, map state and geofence LiveData are
     * fired so the view can redraw them. Only then does the settings subscription start, and each
     * call starts getSettings again under key 2.
     */
    fun onStyleLoaded() {
        SLog.d(TAG, "[onStyleLoaded] no args")
        deviceInternal.fire()
        infoWindowInternal.fire()
        mapStateInternal.fire()
        geofencesJsonInternal.fire()
        getSettings()
    }

    /**
     * The log in doOnNext runs on the engine's emitting thread, before observeOn. An error is only
     * logged, and after it no more locations reach userLocation.
     */
    private fun observeUserLocation() {
        locationEngineManager.location
            .doOnNext {
                SLog.v(TAG, "[observeUserLocation] succeed: %s", it)
            }
            .observeOn(uiScheduler)
            .subscribe(
                { location ->
                    userLocationInternal.setDistinctValue(location)
                },
                { error ->
                    SLog.e(TAG, "[observeUserLocation] failed: %s", error)
                }
            )
            .let { add(10, it) }
    }

    /**
     * Non-selected states are dropped. applyState runs for every selected state, and the steps
     * after distinctUntilChanged run only when the device id changes: geofences reset to empty,
     * then observeGeofences runs if both the device and the app config support geofences. For
     * example, states for device 5, 5 and then 7 call applyState three times but observeGeofences
     * only for 5 and 7.
     */
    private fun listenState() {
        deviceInteractor.state
                .observeOn(uiScheduler)
                .doOnError { e -> SLog.d(TAG, "[listenState] failed: %s", e) }
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .doOnNext { state -> applyState(state) }
                .map { it.device }
                .distinctUntilChanged { device -> device.id }
                .doOnNext { geofencesJsonInternal.setDistinctValue(GeofencesEmpty) }
                .filter { device -> device.supportedFeatures.geofences && appConfig.featuresConfig.geofencesEnabled }
                .subscribe({ device ->
                    observeGeofences(device.id)
                }, { e -> SLog.e(TAG, "[listenState] failed: %s", e) })
                .let { add(1, it) }
    }

    /**
     * Calls refreshGeofences when the subscription starts, then turns each geofence list into
     * GeoJSON. Blank JSON is filtered out, so a list that yields blank JSON leaves geofencesJson
     * at the GeofencesEmpty set by listenState. A new device id subscribes again under key 8.
     */
    private fun observeGeofences(deviceId: Long) {
        geofencesInteractor.observeGeofences(deviceId)
                .doOnSubscribe { refreshGeofences(deviceId) }
                .observeOn(uiScheduler)
                .doOnNext { geofences -> SLog.d(TAG, "[observeGeofences] geofences: %s", geofences) }
                .map { geofences -> geofences.geofences.toGeoJson() }
                .filter { it.isNotBlank() }
                .map<GeofencesData> { GeofencesJson(it) }
                .subscribe(
                        { json ->
                            geofencesJsonInternal.setDistinctValue(json)
                            availableLayersInternal.value = availableLayersInternal.value?.copy(geofences = json != null)
                        },
                        { e -> SLog.e(TAG, "[observeGeofences] failed: %s", e) }
                )
                .let { add(8, it) }
    }

    /**
     * The result is only logged, and no LiveData is written here.
     */
    private fun refreshGeofences(deviceId: Long) {
        geofencesInteractor.refreshGeofences(deviceId)
                .observeOn(uiScheduler)
                .subscribe(
                        { SLog.d(TAG, "[refreshGeofences] succeed") },
                        { e -> SLog.e(TAG, "[refreshGeofences] failed: %s", e) }
                )
                .let { add(9, it) }
    }

    /**
     * Rebuilds the view item from the domain device and carries over the current map icons, so
     * icons set by getSettings survive each state update. GeoEmpty becomes ItemGeoNone, and
     * GeoImpl goes through mapToView with the device's geo feature flag.
     */
    private fun applyState(state: StateSelected) {
        val device = state.device
        val geo = device.geo
        val newItem = ItemDevice(
            id = device.id,
            name = device.name,
            mapIcons = mapIconsInternal.value ?: MapIcons("", "", ""),
            isHere = device.supportedFeatures.iconHere,
            geo = when (geo) {
                is GeoEmpty -> ItemGeoNone
                is GeoImpl -> geo.mapToView(device.supportedFeatures.geo)
            })
        // Units are subscribed again only when the device id changes, not on every position
        // update.
        if (deviceInternal.value?.id != newItem.id) {
            getUnits(newItem.id)
        }

        // The value is set only when the new item differs by equality. The device info window is
        // rebuilt only outside track mode, so windows opened on the track view are not replaced.
        if (deviceInternal.value != newItem) {
            deviceInternal.value = newItem

            if (mapStateInternal.value !is MapStateTrack) {
                showDeviceInfoWindow()
            }
        }
    }

    /**
     * Emits the current settings, then every later change, reduced to the maps part and combined
     * with the latest icon URI list. combineLatest emits nothing until both sources have emitted
     * once, and distinctUntilChanged drops pairs equal to the previous one.
     */
    private fun getSettings() {
        appSettingsInteractor.getSettings().toFlowable()
            .concatWith(appSettingsInteractor.observeChanges())
            .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
            .map { it.maps }
            .combineLatest(observeIconResources())
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[getSettings] received: %s", it) }
            .distinctUntilChanged()
            .subscribe({ (maps, iconsData) ->
                isPhoneLocationAllowed = maps.phoneLocation
                // The list always has exactly three entries, because observeIconResources builds
                // it from range(0, 3).
                val icons = MapIcons(iconsData[0], iconsData[1], iconsData[2])
                // The traffic button and the parking and traffic layers are offered only for the
                // STARLINE map type. Any other type hides them.
                trafficButtonVisibleInternal.value = maps.type == AppSettings.Maps.Type.STARLINE
                mapIconsInternal.value = icons
                deviceInternal.value = deviceInternal.value?.copy(mapIcons = icons)
                // Only the phone location flag changes, and the current mode (device or track) is
                // kept. Nothing is done while mapState is null.
                mapStateInternal.value?.let { mapStateInternal.setDistinctValue(it.copy(isPhoneLocationAllowed = maps.phoneLocation)) }
                availableLayersInternal.value = availableLayersInternal.value?.copy(parking = maps.type == AppSettings.Maps.Type.STARLINE, traffic = maps.type == AppSettings.Maps.Type.STARLINE)
                trafficEnabledInternal.setDistinctValue(maps.traffic)
                parkingsEnabledInternal.setDistinctValue(maps.parkings)
                geofencesEnabledInternal.setDistinctValue(maps.geofences)

                // Each distinct emission with phoneLocation true requests the permission again.
                // The outcome comes back through onLocationGranted or onLocationDenied.
                if (maps.phoneLocation) {
                    onLocationPermissionRequestNeeded.call()
                }
            }, { error ->
                SLog.e(TAG, "[getSettings] failed: %s", error)
            })
            .let { add(2, it) }
    }

    /**
     * For each resources emission it builds a list of three URIs in the fixed order 0, 1, 2. An
     * undefined resource yields three empty strings, which leaves MapIcons with no URIs.
     */
    private fun observeIconResources(): Flowable<List<String>> {
        return vehiclesInteractor.observeIconResources()
            .map { mapToIconResources(it) }
            .flatMapSingle { resources ->
                Flowable.range(0, 3)
                    .map { getUriByType(it, resources) }
                    .toList()
            }
    }

    /**
     * Publishes units for the given device on every emission and rebuilds the device info window
     * after each one, whatever the current mode. A new device id subscribes again under key 4.
     */
    private fun getUnits(deviceId: Long) {
        settingsInteractor.observeUnits(deviceId)
            .doOnSubscribe { SLog.d(TAG, "[getUnits] deviceId: %d", deviceId) }
            .map { UnitsMapper.mapToView(it) }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d(TAG, "[getUnits] succeed: %s", it)
                unitsInternal.value = it

                showDeviceInfoWindow()
            }, { error ->
                SLog.e(TAG, "[getUnits] failed: %s", error)
            })
            .let { add(4, it) }
    }

    /**
     * Builds the time label from the timestamp. A time from today gives the today label plus "
     * HH:mm", a time from yesterday gives the yesterday label plus " HH:mm", anything older gives
     * the full "dd.MM.yyyy HH:mm" form, and a missing timestamp gives an empty string. supportGps
     * carries the device's geo feature flag.
     */
    private fun GeoImpl.mapToView(hasFeature: Boolean): ItemGeoDefined {
        return ItemGeoDefined(
            time = when (val timestamp = timestamp) {
                is TimestampEmpty -> ""
                is TimestampImpl -> {
                    if (DateUtil.isToday(timestamp.date)) {
                        dayNameProvider.today + dateFormat.format(timestamp.date)
                    } else if (DateUtil.isYesterday(timestamp.date)) {
                        dayNameProvider.yesterday + dateFormat.format(timestamp.date)
                    } else {
                        fullDateFormat.format(timestamp.date)
                    }
                }
            },
            lat = latitude,
            lng = longitude,
            speed = speed,
            isMoving = isMoving,
            satelliteCount = satelliteCount,
            radius = radius,
            supportGps = hasFeature
        )
    }
    /**
     * Method to handle FindMe button click.
     */
    fun onFindMeClick() {
        // With the provider on, this starts updates once and moves the camera to the last known
        // location, if any. When no location has arrived yet, the camera does not move on this
        // click.
        if (locationToggleManager.isLocationProviderEnabled()) {
            requestLocationUpdatesIfNeeded()
            userLocationInternal.value?.let { onCameraMoveToUserNeeded.value = it }
        } else {
            onLocationProviderDisabled.call()
        }
    }

    /**
     * Leaves track mode and keeps the phone location flag of the current state, not the cached
     * field.
     */
    fun hideTrackBottomSheet() {
        val curState = mapStateInternal.value
        if (curState is MapStateTrack) {
            setMapState(MapStateDevice(
                curState.isPhoneLocationAllowed)
            )
            showDeviceInfoWindow()
        } else {
            SLog.w(TAG, "[hideTrackBottomSheet] rejected (curState !is MapStateTrack): %s", curState)
        }
    }

    /**
     * Only items whose visionUrl is ItemVisionUrlImpl open the player. Other items are ignored.
     */
    fun onPlayClick(item: ItemHistory) {
        val visionUrl = item.visionUrl as? ItemVisionUrlImpl
        visionUrl?.let {
            navigator.navigateToHistoryPlayer(it.url, item.eventId)
        }
    }

    /**
     * Enters track mode with the cached phone location flag and clears the device info window.
     */
    fun onTrackPickerAnchorClick() {
        val curState = mapStateInternal.value
        if (curState is MapStateDevice) {
            setMapState(MapStateTrack(
                isPhoneLocationAllowed = isPhoneLocationAllowed
            ))
            infoWindowInternal.value = null
        } else {
            SLog.w(TAG, "[onTrackPickerAnchorClick] rejected (curState !is MapStateDevice): %s", curState)
        }
    }

    fun onMapSettingsClick() {
        SLog.d(TAG, "[onMapSettingsClick] no args")
        navigator.navigateToMapSettings()
    }

    /**
     * A defined position with radius > 0 returns without an info window. Radius 0 fires
     * onDeviceLocationShowNeeded and then shows the window. When geo is not ItemGeoDefined, the
     * method falls through to showDeviceInfoWindow, which returns at once.
     */
    fun onCarIconClick() {
        val state = mapState.value
        val geo = device.value?.geo
        if (geo is ItemGeoDefined) {
           if (geo.radius > 0) {
               SLog.w(TAG, "[onCarIconClick] rejected (radius > 0): %s", geo.radius)
               return
           } else {
               onDeviceLocationShowNeeded.call()
           }
        }

        SLog.d(TAG, "[onCarIconClick] mapState: %s", state)
        showDeviceInfoWindow()
    }

    private fun showDeviceInfoWindow() {
        // Without a defined position, the current info window is left unchanged.
        val geoInfo = device.value?.geo as? ItemGeoDefined ?: return
        // Speed is shown only when the device is moving and the radius is 0. In every other case
        // the title is empty.
        val speed = if (geoInfo.isMoving && geoInfo.radius == 0) {
            obdNameProvider.formatSpeedKmh(geoInfo.speed)
        } else {
            ""
        }
        // The formatted speed is the title, the subtitle is empty and the time label is the
        // description, anchored at the device position.
        infoWindowInternal.value = InfoWindow(speed, "", geoInfo.time, geoInfo.lat, geoInfo.lng)
    }

    fun onMapClick() {
        val curState = mapState.value

        // In track mode a map click closes any info window. In device mode it shows the device
        // window again.
        when (curState) {
            is MapStateTrack -> {
                SLog.w(TAG, "[onMapClick] rejected (state is ActiveTrack): %s", curState)

                infoWindowInternal.value = null
            }
            is MapStateDevice -> {
                SLog.d(TAG, "[onMapClick] no args")
                showDeviceInfoWindow()
            }
            else -> SLog.w(TAG, "[onMapClick] rejected (state is null)")
        }
    }

    fun onMapCloseClick() {
        SLog.d(TAG, "[onMapCloseClick] no args")

        closeMap()
    }

    fun onBackPressed() {
        SLog.d(TAG, "[onBackPressed] no args")

        closeMap()
    }

    /**
     * Outside device mode, including a null state, back and close return to device mode instead of
     * leaving the screen. Only in device mode does navigateUp run.
     */
    private fun closeMap() {
        val curState = mapState.value

        if (curState !is MapStateDevice) {
            SLog.w(TAG, "[closeMap] rejected (state is %s)", curState)
            setMapState(MapStateDevice(isPhoneLocationAllowed))
            showDeviceInfoWindow()
            return
        }

        SLog.d(TAG, "[closeMap] no args")

        showDeviceInfoWindow()
        navigator.navigateUp()
    }

    fun onStopIconClick(title: String, subtitle: String, description: String, lat: Double, lng: Double) {
        SLog.d(TAG, "[onStopIconClick] title: %s,  lat: %s, lng: %s", title, lat, lng)
        // Each click handler sets its own InfoWindow subtype, and the view can tell them apart by
        // type. Only SpeedInfoWindow is closed by onZoomChange.
        infoWindowInternal.value = StopInfoWindow(title, subtitle, description, lat, lng)
    }

    fun onParkingBetweenTracksClick(title: String, subtitle: String, description: String, lat: Double, lng: Double) {
        SLog.d(TAG, "[onParkingBetweenTracksClick] title: %s,  lat: %s, lng: %s", title, lat, lng)
        infoWindowInternal.value = ParkingBetweenTracksInfoWindow(title, subtitle, description, lat, lng)
    }

    fun onParkingIconClick(title: String, subtitle: String, description: String, lat: Double, lng: Double) {
        SLog.d(TAG, "[onParkingIconClick] title: %s, lat: %s, lng: %s", title, lat, lng)
        infoWindowInternal.value = InfoWindow(title, subtitle, description, lat, lng)
    }

    fun onSpeedInfoClick(title: String, subtitle: String, description: String, lat: Double, lng: Double, speed: Int, speedUnit: UnitType, time: Long) {
        SLog.d(TAG, "[onSpeedInfoClick] title: %s, lat: %s, lng: %s speed: %s %s time: %s", title, lat, lng, speed, speedUnit, time)
        infoWindowInternal.value = SpeedInfoWindow(title, subtitle, description, lat, lng, speed, speedUnit, time)
    }

    /**
     * Updates start only when both the provider is enabled and the stored setting allows phone
     * location. A disabled provider fires onLocationProviderDisabled whatever the setting.
     */
    fun onLocationGranted() {
        if (locationToggleManager.isLocationProviderEnabled()) {
            if (isPhoneLocationAllowed) {
                SLog.v(TAG, "[onLocationGranted] request location updates")
                requestLocationUpdatesIfNeeded()
            }
        } else {
            SLog.w(TAG, "[onLocationGranted] location provider disabled")
            onLocationProviderDisabled.call()
        }
    }

    /**
     * Stops any running updates and writes phoneLocation false into the stored settings.
     */
    fun onLocationDenied() {
        SLog.v(TAG, "[onLocationDenied] remove location updates")
        removeLocationUpdatesIfNeeded()
        setPhoneLocationValue(false)
    }

    private fun setMapState(mapState: MapState) {
        mapStateInternal.value = mapState
    }

    /**
     * Skips the call while a request is already active, so repeated Find Me clicks do not call
     * requestUpdates again.
     */
    private fun requestLocationUpdatesIfNeeded() {
        if (locationRequestInProgressInternal.value != true) {
            locationEngineManager.requestUpdates()
            locationRequestInProgressInternal.value = true
        }
    }

    /**
     * Calls removeUpdates only if a request was started, so calling it without one does nothing.
     */
    private fun removeLocationUpdatesIfNeeded() {
        if (locationRequestInProgressInternal.value == true) {
            locationEngineManager.removeUpdates()
            locationRequestInProgressInternal.value = false
        }
    }

    /**
     * Read, modify and write: loads the current settings, copies them with only maps.phoneLocation
     * changed, and saves them under key 3.
     */
    private fun setPhoneLocationValue(phoneLocationEnabled: Boolean) {
        appSettingsInteractor.getSettings()
            .map {
                it.copy(maps = it.maps.copy(
                    phoneLocation = phoneLocationEnabled
                ))
            }
            .flatMapCompletable {
                appSettingsInteractor.setSettings(it)
            }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.v(TAG, "[setPhoneLocationValue] succeed: %s", phoneLocationEnabled)
                },
                { error ->
                    SLog.e(TAG, "[setPhoneLocationValue] failed: %s", error)
                }
            )
            .let { add(3, it) }
    }

    /**
     * Location engine updates are not a subscription registered with add, so they are stopped
     * explicitly before super.onCleared.
     */
    override fun onCleared() {
        SLog.v(TAG, "[onCleared] remove location updates")
        removeLocationUpdatesIfNeeded()

        super.onCleared()
    }
}
