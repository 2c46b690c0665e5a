/*
 * Keeps the geofence being edited in newGeofence, seeded from the passed geofence or, for a new
 * one, from a 100 m circle at 0,0 in the first palette color. It listens to the selected device's
 * state to publish the device marker and, for a new geofence, to pick the starting center once,
 * falling back to asking the fragment for the user's location. Title, radius and center changes
 * replace the geofence with a copy, and camera requests go out through updateCamera. One-shot
 * events carry dialogs, errors and preview clearing. onNextButtonClick validates the title and
 * moves to the color step, and deleteGeofence removes an existing geofence through the interactor.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.feature.device.map.DayNameProvider
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.geofences.models.ItemCoordinates
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.map.MapIcons
import ru.bravania.app.map.mapToIconResources
import ru.bravania.app.util.DateUtil
import ru.bravania.app.util.toHexColor
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

private const val TAG = "EditGeofenceViewModel"

/**
 * Radius bounds in meters, enforced by the increase and decrease buttons. The seek bar maps its
 * progress to meters in RADIUS_STEP units.
 */
private const val MIN_RADIUS = 100
private const val MAX_RADIUS = 10000
private const val RADIUS_STEP = 100

private const val MAX_TITLE_LENGTH = 200

private const val DEFAULT_ID = ""
private const val DEFAULT_TITLE = ""
private const val DEFAULT_RADIUS = 100
private const val DEFAULT_LATITUDE = 0.0
private const val DEFAULT_LONGITUDE = 0.0
private const val DEFAULT_COLOR = 0

private const val LOCATION_GPS_POSITION = 1
private const val LOCATION_LBS_POSITION = 2

private const val MAP_BUTTON_POSITION = 0
private const val MAP_ICONS_COUNT = 3

private const val ZERO = 0
private const val EMPTY = ""

private const val ID_LISTEN_STATE = 1
private const val ID_GET_SETTINGS = 2
private const val ID_DELETE_GEOFENCE = 3

class EditGeofenceViewModel(
    private val deviceId: Long,
    private val currentGeofence: ItemGeofence?,
    private val availableColors: List<Int>,
    private val geofencesInteractor: GeofencesInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val dayNameProvider: DayNameProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val fullDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * Starts with a space so it can follow a day name: the today label plus " 14:05".
     */
    private val dateFormat = SimpleDateFormat(" HH:mm", Locale.getDefault())

    /**
     * Seeded once at construction. A new geofence gets an empty id and title, DEFAULT_RADIUS of
     * 100 m, a center at 0,0, and the first palette color as hex, or color 0 when the palette is
     * empty.
     */
    private val newGeofenceInternal = MutableLiveData<ItemGeofence>().also {
        it.value = currentGeofence
            ?: ItemGeofence(
                id = "",
                title = "",
                radius = DEFAULT_RADIUS,
                center = ItemCoordinates(DEFAULT_LATITUDE, DEFAULT_LONGITUDE),
                color = toHexColor(availableColors.firstOrNull() ?: DEFAULT_COLOR),
            )
    }
    private val loadingInternal = MutableLiveData<Boolean>().also { it.value = false }
    private val validationInternal = MutableLiveData<Validation>().also { it.value = ValidationOk }
    private val deviceInternal = MutableLiveData<ItemDevice>().also { it.value = ItemDevice() }
    /**
     * Holds empty URIs until loadMapIcons delivers the vehicle icon resources.
     */
    private val mapIconsInternal = MutableLiveData<MapIcons>().also {
        it.value = MapIcons(
            mapButton = "",
            locationGps = "",
            locationLbs = ""
        )
    }

    /**
     * True when an existing geofence was passed. It blocks initial positioning from either the
     * device or the user location.
     */
    val editing = currentGeofence != null

    val newGeofence: LiveData<ItemGeofence> = newGeofenceInternal
    val loading: LiveData<Boolean> = loadingInternal
    val validation: LiveData<Validation> = validationInternal
    val device: LiveData<ItemDevice> = deviceInternal
    val mapIcons: LiveData<MapIcons> = mapIconsInternal

    val requestUserLocation = SingleLiveEvent<Unit>()
    val showDeleteDialog = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent<EditGeofenceError>()
    val clearPreview = SingleLiveEvent<Unit>()
    /**
     * The Boolean tells the fragment whether to write the geofence center back once the camera
     * animation finishes.
     */
    val updateCamera = SingleLiveEvent<Pair<ItemGeofence, Boolean>>()

    init {
        listenState()
    }

    /**
     * Only StateSelected states are applied, on the UI scheduler. The subscription is registered
     * with the base view model under COMMANDS.
     */
    private fun listenState() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .doOnError { SLog.d(TAG, "[listenState] failed: %s", it) }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .doOnNext(::applyState)
            .subscribe()
            .apply { add(COMMANDS, this) }
    }

    /**
     * Runs on every state emission. setInitialCoordinates acts only the first time, while the
     * device value is republished each time.
     */
    private fun applyState(state: StateSelected) {
        val geo = state.device.geo
        val device = ItemDevice(
            id = state.device.id,
            name = state.device.name,
            isHere = state.device.supportedFeatures.iconHere,
            geo = when (geo) {
                is GeoEmpty -> ItemGeoNone
                is GeoImpl -> mapToView(geo, state.device.supportedFeatures.geo)
            }
        )
        setInitialCoordinates(geo)
        deviceInternal.setDistinctValue(device)
    }

    private fun mapToView(geo: GeoImpl, hasFeature: Boolean): ItemGeoDefined {
        // Labels a fix from today as the today label plus " HH:mm" and one from yesterday as the
        // yesterday label plus the time. Older fixes get the full dd.MM.yyyy HH:mm form, and a
        // missing timestamp gives an empty label.
        val lastSeen = when (val timestamp = geo.timestamp) {
            is TimestampEmpty -> ""
            is TimestampImpl -> when {
                DateUtil.isToday(timestamp.date) ->
                    dayNameProvider.today + dateFormat.format(timestamp.date)
                DateUtil.isYesterday(timestamp.date) ->
                    dayNameProvider.yesterday + dateFormat.format(timestamp.date)
                else -> fullDateFormat.format(timestamp.date)
            }
        }
        return ItemGeoDefined(
            time = lastSeen,
            lat = geo.latitude,
            lng = geo.longitude,
            speed = geo.speed,
            isMoving = geo.isMoving,
            satelliteCount = geo.satelliteCount,
            radius = geo.radius,
            supportGps = hasFeature
        )
    }

    /**
     * Runs at most once, and only for a new geofence. A device position other than 0,0 becomes the
     * center and the camera moves there; otherwise the fragment is asked for the user's location.
     */
    private fun setInitialCoordinates(geo: Geo) {
        if (!editing && !coordinatesInitialized) {
            coordinatesInitialized = true
            if (geo is GeoImpl && !hasInvalidCoordinates(geo)) {
                newGeofenceInternal.value?.copy(
                    center = ItemCoordinates(
                        latitude = geo.latitude,
                        longitude = geo.longitude
                    )
                )?.let {
                    newGeofenceInternal.value = it
                    requestCameraUpdate(it)
                }
            } else {
                requestUserLocation.call()
            }
        }
    }

    /**
     * Set by the first state emission for a new geofence, so later device updates never move the
     * center.
     */
    var coordinatesInitialized = false

    /**
     * Only exactly 0,0 counts as no fix; a pair with just one zero is still used.
     */
    private fun hasInvalidCoordinates(geo: GeoImpl): Boolean =
        geo.latitude == 0.0 && geo.longitude == 0.0

    /**
     * Each icon list is read by position 0, 1 and 2 into the map button, GPS and LBS URIs.
     * mapIcons is updated and the device is republished with the icons, so the fragment registers
     * the bitmaps.
     */
    private fun loadMapIcons() {
        observeIconResources()
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[getMapIcons] received: %s", it) }
            .subscribe({ icons ->
                val updatedIcons = MapIcons(
                    mapButton = icons.get(MAP_BUTTON_POSITION),
                    locationGps = icons.get(LOCATION_GPS_POSITION),
                    locationLbs = icons.get(LOCATION_LBS_POSITION)
                )

                val device = deviceInternal.value?.copy(mapIcons = updatedIcons)
                mapIconsInternal.value = updatedIcons
                device?.let { deviceInternal.setDistinctValue(it) }
            }, {
                SLog.e(TAG, "[getMapIcons] failed: %s", it)
            })
            .apply { add(ICONS, this) }
    }

    /**
     * For every icon resource emission, emits a list of exactly MAP_ICONS_COUNT URIs in position
     * order.
     */
    private fun observeIconResources(): Flowable<List<String>> {
        return vehiclesInteractor.observeIconResources()
            .map { mapToIconResources(it) }
            .flatMapSingle { itemIconsResources ->
                Flowable.range(0, MAP_ICONS_COUNT)
                    .map { type -> getUriByType(type, itemIconsResources) }
                    .toList()
            }
    }

    // Positions 0..2 map to the map button, GPS location and LBS location icon URIs.
    private fun getUriByType(type: Int, itemIconsResources: ItemIconsResources): String {
        // Resources that are not defined yield an empty string for every position.
        if (itemIconsResources is ItemIconsResourcesDefined) {
            return when (type) {
                MAP_BUTTON_POSITION -> itemIconsResources.mapButton
                LOCATION_GPS_POSITION -> itemIconsResources.locationGps
                LOCATION_LBS_POSITION -> itemIconsResources.locationLbs
                else -> ""
            }
        }
        return ""
    }

    fun updateCameraPosition() {
        // notifyOnFinish stays false, so the camera fits the current geofence without changing its
        // center afterwards.
        newGeofenceInternal.value?.let { requestCameraUpdate(it) }
    }

    fun onBackButtonClick() {
        navigator.navigateUp()
    }

    fun onFindCarClick() {
        // Does nothing if the device has no position or the center already equals it exactly.
        // Otherwise the preview is cleared and the camera animates to a copy centered on the
        // device. The center is stored only later, by onCameraUpdateFinished.
        val geo = device.value?.geo as? ItemGeoDefined ?: return
        newGeofenceInternal.value?.let { geofence ->
            if (geofence.center.latitude == geo.lat && geofence.center.longitude == geo.lng) {
                return
            }
            geofence.copy(center = ItemCoordinates(geo.lat, geo.lng)).also { updatedGeofence ->
                clearPreview.call()
                requestCameraUpdate(updatedGeofence, true)
            }
        }
    }

    private fun requestCameraUpdate(geofence: ItemGeofence, notifyOnFinish: Boolean = false) {
        updateCamera.value = geofence to notifyOnFinish
    }

    fun onCameraUpdateFinished(coordinates: ItemCoordinates) {
        // Copying the center into the geofence re-emits newGeofence, which redraws the circle
        // there.
        newGeofenceInternal.value = newGeofenceInternal.value?.copy(center = coordinates)
    }

    fun onStyleLoaded() {
        // Assigning the same value again re-emits device, so the fragment draws the marker into
        // the newly loaded style; the icons are reloaded after that.
        deviceInternal.value = deviceInternal.value
        loadMapIcons()
    }

    /**
     * Only newValue is used. A title of three spaces gives ValidationEmptyTitle and a
     * 201-character title gives ValidationTitleTooLong. The title is stored even when it is
     * invalid.
     */
    fun onTitleChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        newValue ?: return
        val titleValue = newValue.toString()
        newGeofenceInternal.value = newGeofenceInternal.value?.copy(title = titleValue)
        validationInternal.value = when {
            titleValue.isBlank() -> ValidationEmptyTitle
            titleValue.length > TITLE_MAX_LENGTH -> ValidationTitleTooLong
            else -> ValidationOk
        }
    }

    fun onRadiusChanged(view: Any, progress: Int, byUser: Boolean) {
        // Only user drags count; programmatic progress changes are ignored. Progress is counted in
        // steps, so progress 5 gives 5 × 100 = 500 m, with no clamping here.
        if (byUser) {
            newGeofenceInternal.value?.copy(radius = progress * RADIUS_STEP)?.let {
                newGeofenceInternal.value = it
                requestCameraUpdate(it)
            }
        }
    }

    fun onIncreaseRadiusClick() {
        newGeofenceInternal.value?.let {
            // Clamped at the top: 9,950 m plus 100 gives 10,000 m, and a radius already at 10,000
            // stays there.
            val radius = if (it.radius + RADIUS_STEP > MAX_RADIUS) MAX_RADIUS else it.radius + RADIUS_STEP
            newGeofenceInternal.value = newGeofenceInternal.value?.copy(radius = radius)
            newGeofenceInternal.value?.let { geofence -> requestCameraUpdate(geofence) }
        }
    }

    fun onDecreaseRadiusClick() {
        newGeofenceInternal.value?.let {
            // Clamped at the bottom: 150 m minus 100 gives 100 m.
            val radius = if (it.radius - RADIUS_STEP < MIN_RADIUS) MIN_RADIUS else it.radius - RADIUS_STEP
            newGeofenceInternal.value = newGeofenceInternal.value?.copy(radius = radius)
            newGeofenceInternal.value?.let { geofence -> requestCameraUpdate(geofence) }
        }
    }

    fun onUserCoordinatesReceived(coordinates: ItemCoordinates) {
        // Ignored while editing, or when both the latitude and the longitude of the center are
        // non-zero. A center of 0,37.6 would still be replaced by the received coordinates.
        if (editing) {
            return
        }
        newGeofenceInternal.value?.let {
            if (it.center.latitude != 0.0 && it.center.longitude != 0.0) {
                return
            }
            newGeofenceInternal.value = it.copy(center = coordinates)
            newGeofenceInternal.value?.let { geofence -> requestCameraUpdate(geofence) }
        }
    }

    fun onCenterChanged(coordinates: ItemCoordinates) {
        // The preview is cleared first, so the old circle disappears; the new center then re-emits
        // newGeofence and the circle is redrawn there.
        clearPreview.call()
        newGeofenceInternal.value = newGeofenceInternal.value?.copy(center = coordinates)
    }

    fun onGeofenceMove() {
        clearPreview.call()
    }

    fun onDeleteButtonClick() {
        showDeleteDialog.call()
    }

    /**
     * Acts only when an existing geofence was passed. Loading shows while the request runs;
     * success navigates back, and failure shows FailedToDelete.
     */
    fun deleteGeofence() {
        (currentGeofence?.id)?.let { id ->
            geofencesInteractor.deleteGeofence(id)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadingInternal.setDistinctValue(true) }
                .doFinally { loadingInternal.setDistinctValue(false) }
                .subscribe({
                    SLog.d(TAG, "[deleteGeofence] geofence removed")
                    navigator.navigateUp()
                }, {
                    SLog.e(TAG, "[deleteGeofence] failed: %s", it)
                    showError.value = EditGeofenceError.FailedToDelete
                })
                .apply { add(DELETE_GEOFENCE, this) }
        }
    }

    fun onNextButtonClick() {
        // Repeats the title checks, so a title that was never edited is still caught. When valid,
        // it navigates to the color step with both the edited geofence and the original, which is
        // null when creating.
        val geofence = newGeofenceInternal.value ?: run {
            SLog.v(TAG, "[onNextButtonClick] geofence not found")
            return
        }
        when {
            geofence.title.isBlank() -> {
                SLog.v(TAG, "[onNextButtonClick] title is blank")
                validationInternal.value = ValidationEmptyTitle
            }
            geofence.title.length > TITLE_MAX_LENGTH -> {
                SLog.v(TAG, "[onNextButtonClick] title is too long")
                validationInternal.value = ValidationTitleTooLong
            }
            else -> navigator.navigateToEditGeofenceColor(deviceId, geofence, currentGeofence)

        }
    }

    companion object {
        private const val TAG = "EditGeofenceViewModel"
        private const val TITLE_MAX_LENGTH = 200

        /**
         * Keys for the disposables held by the base view model.
         */
        private const val COMMANDS = 1
        private const val ICONS = 2
        private const val DELETE_GEOFENCE = 3
    }
}
