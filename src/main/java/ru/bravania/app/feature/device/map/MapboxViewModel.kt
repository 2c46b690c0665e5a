/*
 * Drives a map screen for the selected device: it turns device-state, app-settings and unit
 * streams into LiveData for the map state, device item, theme, unit info and info window, and it
 * handles the user's taps on the map. Construction seeds every LiveData and subscribes to
 * deviceInteractor.state. Each selected device can then start a units subscription and, when it
 * has a position, a settings subscription. Stream results are written to LiveData only after
 * observeOn(uiScheduler). Most click handlers read the current MapState, move it between inactive,
 * active-device and active-track states, and call showDeviceInfoWindow to rebuild the popup from
 * the held device item and units.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Locale

import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.map.model.ItemMapTheme
import ru.bravania.app.feature.device.map.model.ItemPrecision
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.units.UnitInfo
import ru.bravania.app.feature.device.settings.units.UnitsMapper
import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.settings.domain.SettingsInteractor

class MapboxViewModel(
    private val state: MapState,
    private val navigator: DeviceFeatureNavigator,
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val precisionFormatter: (ItemPrecision) -> String,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Mutable backing fields are private, and the read-only LiveData getters below expose them, so
     * only this ViewModel can publish values.
     */
    private val mapStateInternal = MutableLiveData<MapState>()
    private val deviceInternal = MutableLiveData<ItemDevice>()
    private val mapThemeInternal = MutableLiveData<ItemMapTheme>()
    private val infoWindowInternal = MutableLiveData<InfoWindow?>()
    private val isControlAvailableInternal = MutableLiveData<Boolean>()
    private val unitsInternal = MutableLiveData<UnitInfo>()

    val mapState: LiveData<MapState> get() = mapStateInternal
    val device: LiveData<ItemDevice> get() = deviceInternal
    val mapTheme: LiveData<ItemMapTheme> get() = mapThemeInternal
    val infoWindow: LiveData<InfoWindow?> get() = infoWindowInternal
    val isControlAvailable: LiveData<Boolean> get() = isControlAvailableInternal
    val units: LiveData<UnitInfo> get() = unitsInternal

    /**
     * Cached from the latest app settings and copied into every MapStateActive that this class
     * builds, so new states keep the user's phone-location choice.
     */
    private var isPhoneLocationAllowed = false

    /**
     * Renders timestamps as day.month.year followed by 24-hour hour:minute, using the default
     * locale. Its only use is in mapToView(GeoImpl), which runs inside listenState's subscriber
     * after observeOn(uiScheduler).
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    init {
        mapStateInternal.value = state
        deviceInternal.value = ItemDevice()
        mapThemeInternal.value = ItemMapTheme.LIGHT_THEME
        isControlAvailableInternal.value = true
        unitsInternal.value = UnitInfo()
        // Runs last so that every LiveData already holds a value when the first device state
        // arrives; showDeviceInfoWindow dereferences unitsInternal and deviceInternal.
        listenState()
    }

    fun onUpdateInfoWindow() {
        SLog.d("MapboxViewModel", "[onUpdateInfoWindow] no args")
        deviceInternal.fire()
    }

    fun onStyleLoaded() {
        SLog.d("MapboxViewModel", "[onStyleLoaded] no args")
        mapStateInternal.fire()

        deviceInternal.fire()

        infoWindowInternal.fire()
    }

    private fun listenState() {
        // Idle, undefined and empty states change nothing, so the screen keeps showing the last
        // selected device. Only StateSelected updates the control flag, the device item, the units
        // and the settings.
        add(1, deviceInteractor.state
            .observeOn(uiScheduler)
            .doOnNext { SLog.d("MapboxViewModel", "[listenState] state: %s", it) }
            .doOnError { SLog.d("MapboxViewModel", "[listenState] failed: %s", it) }
            .subscribe({ state ->
                when (state) {
                    is StateIdle -> Unit
                    is StateUndefined -> Unit
                    is StateEmpty -> Unit
                    is StateSelected -> {
                        isControlAvailableInternal.value = state.device.supportedFeatures.controls

                        // A device without a position maps to ItemGeoNone. For that item
                        // showDeviceInfoWindow builds no popup, although the item still replaces
                        // the held device.
                        val item = ItemDevice(
                            state.device.id,
                            state.device.name,
                            state.device.supportedFeatures.iconHere,
                            when (val v = state.device.geo) {
                                is GeoEmpty -> ItemGeoNone
                                is GeoImpl -> mapToView(v)
                            }
                        )

                        // Compares against the previously held item before it is overwritten, so a
                        // new units subscription starts only when the selected device id changes,
                        // not on every position update.
                        if (deviceInternal.value?.id != item.id) {
                            getUnits(item.id)
                        }

                        // Skipping equal items avoids re-emitting the device and rebuilding the
                        // info window when the stream repeats an unchanged state.
                        if (deviceInternal.value != item) {
                            deviceInternal.value = item

                            // update info window data
                            if (mapState.value !is MapStateActiveTrack) {
                                showDeviceInfoWindow()
                            }
                        }

                        // Settings are only read once the device has a position, and this runs
                        // again on every positioned state.
                        if (state.device.geo is GeoImpl) {
                            getSettings()
                        }
                    }
                }
            }, { e -> SLog.e("MapboxViewModel", "[listenState] failed: %s", e) }))
    }

    /**
     * Updates map theme and phone location flag whenever appSettings changed
     */
    private fun getSettings() {
        // The current settings come first, followed by every later change, so the theme and
        // phone-location flag stay in sync with settings edited elsewhere.
        add(2, appSettingsInteractor.getSettings()
            .toFlowable()
            .concatWith(appSettingsInteractor.observeChanges())
            .doOnSubscribe { SLog.v("MapboxViewModel", "[getSettings] no args") }
            .observeOn(uiScheduler)
            .map { it.maps }
            .subscribe({
                SLog.v("MapboxViewModel", "[getSettings] received: %s", it)

                isPhoneLocationAllowed = it.phoneLocation

                // A theme change and a phone-location change are handled in separate emissions.
                // When the theme differs, only the theme LiveData is updated and the map state is
                // left alone. Only when the theme already matches is the map state copied with the
                // new phone-location flag, and it is published only if that copy differs.
                mapTheme.value
                    .let { v ->
                        if (v != mapToView(it.theme)) {
                            mapThemeInternal.value = mapToView(it.theme)
                        } else {
                            mapState.value
                                ?.copy(it.phoneLocation)
                                .let { v ->
                                    if (v != mapState.value) {
                                        mapStateInternal.value = v
                                    }
                                }
                        }
                    }
            }, { e -> SLog.e("MapboxViewModel", "[getSettings] failed: %s", e) }))
    }

    fun setMapTheme(theme: ItemMapTheme) {
        // An unchanged theme returns early, leaving the map state, the info window and the stored
        // settings untouched.
        if (theme == mapTheme.value) {
            SLog.w("MapboxViewModel", "[setMapTheme] rejected (same theme): %s", theme)
            return
        }

        // Choosing a theme resets the map to the active device view with the actions panel hidden
        // and shows the info window again.
        mapStateInternal.value = MapStateActiveDevice(
            isPhoneLocationAllowed = isPhoneLocationAllowed,
            isActionsVisible = false
        )

        showDeviceInfoWindow()

        val appSetTheme = when (theme) {
            ItemMapTheme.LIGHT_THEME -> AppSettings.Maps.Theme.LIGHT
            ItemMapTheme.DARK_THEME -> AppSettings.Maps.Theme.DARK
        }

        // Reads the stored settings, replaces only maps.theme and writes them back. The theme
        // LiveData is updated on uiScheduler only after the write completes. Failures are logged
        // and then swallowed by onErrorComplete, so the visible theme stays as it was.
        add(3, appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v("MapboxViewModel", "[setMapTheme] theme: %s", theme) }
            .map { it.copy(maps = it.maps.copy(theme = appSetTheme)) }
            .flatMapCompletable { settings ->
                appSettingsInteractor.setSettings(settings)
                    .observeOn(uiScheduler)
                    .doOnComplete { mapThemeInternal.value = mapToView(settings.maps.theme) }
            }
            .doOnComplete { SLog.v("MapboxViewModel", "[setMapTheme] completed") }
            .doOnError { SLog.e("MapboxViewModel", "[setMapTheme] failed: %s", it) }
            .onErrorComplete()
            .subscribe())
    }

    private fun getUnits(deviceId: Long) {
        // Each emitted units value replaces unitsInternal and then rebuilds the info window, so
        // the precision text picks up the new unit.
        add(4, settingsInteractor.observeUnits(deviceId)
            .doOnSubscribe { SLog.d("MapboxViewModel", "[getUnits] deviceId: %d", deviceId) }
            .map { UnitsMapper.mapToView(it) }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d("MapboxViewModel", "[getUnits] succeed: %s", it)

                unitsInternal.value = it

                showDeviceInfoWindow()
            }, { SLog.e("MapboxViewModel", "[getUnits] failed: %s", it) }))
    }

    /**
     * After conversion, field `geo.timestamp` is formatted
     * to display readable representation
     */
    private fun mapToView(geo: GeoImpl): ItemGeoDefined {
        // An empty timestamp yields an empty time string rather than a formatted placeholder. The
        // coordinates, speed, satellite count and radius pass through unchanged.
        val formattedTime = when (val ts = geo.timestamp) {
            is TimestampEmpty -> ""
            is TimestampImpl -> dateFormat.format(ts.date)
        }
        return ItemGeoDefined(
            formattedTime,
            geo.latitude,
            geo.longitude,
            geo.speed,
            geo.satelliteCount,
            geo.radius
        )
    }

    private fun mapToView(theme: AppSettings.Maps.Theme) = when (theme) {
        AppSettings.Maps.Theme.LIGHT -> ItemMapTheme.LIGHT_THEME
        AppSettings.Maps.Theme.DARK -> ItemMapTheme.DARK_THEME
    }

    /**
     * Trigger this method after user clicks on track picker anchor
     *
     * Rejects on map state different from **MapStateActive**
     */
    fun onTrackPickerAnchorClick() {
        // Only MapStateActive states are handled here. The when below must cover both active
        // subtypes, toggling between the device view and the track picker.
        val s = mapState.value
        if (s !is MapStateActive) {
            SLog.w("MapboxViewModel", "[onTrackPickerAnchorClick] rejected (state is not Active) %s", s)
            return
        }

        SLog.d("MapboxViewModel", "[onTrackPickerAnchorClick] curState: %s", s)

        val newState = when (s) {
            is MapStateActiveDevice -> {
                // hide info window when open track picker
                infoWindowInternal.value = null
                MapStateActiveTrack(isPhoneLocationAllowed = isPhoneLocationAllowed)
            }
            is MapStateActiveTrack -> {
                // when track picker closed, show info window again
                showDeviceInfoWindow()
                MapStateActiveDevice(isPhoneLocationAllowed = isPhoneLocationAllowed)
            }
        }
        mapStateInternal.value = newState
    }

    /**
     * Trigger this method after user clicks on map overlay __only__
     *
     * Rejects when map state is already **MapStateActive**
     */
    fun onMapOverlayClick() {
        // Only a non-active state, such as inactive, is moved to the active device view. Taps on
        // an already active map are logged and ignored.
        val s = mapState.value

        if (s is MapStateActive) {
            SLog.w("MapboxViewModel", "[onMapOverlayClick] rejected (state is already Active): %s", s)
            return
        }

        SLog.d("MapboxViewModel", "[onMapOverlayClick] mapState: %s", s)

        mapStateInternal.value = MapStateActiveDevice(
            isPhoneLocationAllowed = isPhoneLocationAllowed
        )
    }

    fun onMapSettingsClick() {
        SLog.d("MapboxViewModel", "[onMapSettingsClick] no args")

        navigator.navigateToMapSettings()
    }

    /**
     * Each tap toggles isActionsVisible, so two taps return to the original panel state. The info
     * window is refreshed after each change.
     */
    fun onCarIconClick() {
        val s = mapState.value
        if (s is MapStateActiveDevice) {
            val copy = s.copy(
                isActionsVisible = !s.isActionsVisible
            )
            SLog.d("MapboxViewModel", "[onCarIconClick] mapState: %s", s)
            mapStateInternal.value = copy
            showDeviceInfoWindow()
        } else {
            SLog.w("MapboxViewModel", "[onCarIconClick] rejected (state is not ActiveDevice): %s", s)
        }
    }

    /**
     * Throws IllegalStateException when the held UnitInfo has no unit. If the device has no
     * defined position, the current info window is left as it is rather than cleared. A radius of
     * 0 or less gives an empty precision text. For example, radius 15 with unit u passes
     * ItemPrecision(15, u) to precisionFormatter.
     */
    private fun showDeviceInfoWindow() {
        val item = deviceInternal.value
        val unit = checkNotNull(unitsInternal.value?.unit) { "no unitsInfo" }
        val geo = item?.geo
        if (item != null && geo is ItemGeoDefined) {
            infoWindowInternal.value = InfoWindow(
                item.name,
                if (geo.radius > 0) precisionFormatter(
                    ItemPrecision(geo.radius, unit)
                ) else "",
                geo.time,
                geo.lat,
                geo.lng
            )
        }
    }

    fun onMapClick() {
        val s = mapState.value
        // A first tap on the active device map hides an open actions panel and keeps the info
        // window. A second tap finds the copy equal to the current state and closes the window. In
        // track mode a tap only clears the window.
        when (s) {
            is MapStateInactive -> {
                SLog.w("MapboxViewModel", "[onMapClick] rejected (state is Inactive): %s", s)
            }
            is MapStateActiveTrack -> {
                SLog.w("MapboxViewModel", "[onMapClick] rejected (state is ActiveTrack): %s", s)
                infoWindowInternal.value = null
            }
            is MapStateActiveDevice -> {
                SLog.d("MapboxViewModel", "[onMapClick] no args")
                val copy = s.copy(isActionsVisible = false)
                if (copy != s) {
                    mapStateInternal.value = copy
                    showDeviceInfoWindow()
                } else {
                    // actions panel is already hidden, so close infoWindow
                    infoWindowInternal.value = null
                }
            }
        }
    }

    /**
     * Trigger this method after user clicks on map close button
     */
    fun onMapCloseClick(): Boolean {
        SLog.d("MapboxViewModel", "[onMapCloseClick] no args")
        return closeMap()
    }

    /**
     * Map behaviour:
     * - For state MapStateActiveDevice(isActionsVisible=true):
     * - hide action panel (infoWindow will be displayed again)
     * - For state MapStateActiveTrack:
     * - switch to MapStateActiveDevice (infoWindow will be displayed again)
     * - For other states:
     * - switch map to MapStateInactive
     *
     * @return `true` if event has been consumed by the ViewModel; `false` otherwise
     */
    fun onBackPressed(): Boolean {
        SLog.d("MapboxViewModel", "[onBackPressed] no args")
        return closeMap()
    }

    /**
     * The back button and the close button share this logic. The first two branches step back
     * inside the map and return true to consume the event. Any other state, including an active
     * device with no actions panel, makes the map inactive and returns false so the caller can
     * handle the event itself.
     */
    private fun closeMap(): Boolean {
        val s = mapState.value
        when {
            s is MapStateActiveDevice && s.isActionsVisible -> {
                SLog.w("MapboxViewModel", "[closeMap] rejected (state is ActiveDevice(isActionsVisible=true))")
                mapStateInternal.value = s.copy(isActionsVisible = false)
                showDeviceInfoWindow()
                return true
            }
            s is MapStateActiveTrack -> {
                SLog.w("MapboxViewModel", "[closeMap] rejected (state is ActiveTrack)")
                mapStateInternal.value = MapStateActiveDevice(isPhoneLocationAllowed = isPhoneLocationAllowed)
                showDeviceInfoWindow()
                return true
            }
            else -> {
                SLog.d("MapboxViewModel", "[closeMap] no args")
                mapStateInternal.value = MapStateInactive
                showDeviceInfoWindow()
                return false
            }
        }
    }

    fun onParkingIconClick(
        title: String,
        subtitle: String,
        description: String,
        lat: Double,
        lng: Double
    ) {
        SLog.d("MapboxViewModel", "[onParkingIconClick] title: %s, lat: %s, lng: %s", title, lat, lng)
        // Replaces any device popup with the parking details. The subtitle takes the slot that
        // showDeviceInfoWindow fills with precision text, and the description takes the time slot.
        infoWindowInternal.value = InfoWindow(
            title,
            subtitle,
            description,
            lat,
            lng
        )
    }
}
