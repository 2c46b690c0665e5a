/*
 * A view model for the map settings screen that loads the stored app settings, exposes their map
 * part as LiveData and writes each user change back. Every action reads fresh settings from the
 * interactor, changes one field of the maps part, and passes the result through
 * replaceMapTypeIfNeeded so a Google map type becomes StarLine where it cannot be shown. The
 * result is saved through setSettings. LiveData writes happen after observeOn(uiScheduler), either
 * in the chain itself or inside setSettings. mapSettings is re-emitted only when the type or layer
 * changes, tagged LOCAL after a load and ACTION after a save. Enabling phone location goes through
 * an event to the view, whose answer comes back through phoneLocationCallback and is then saved.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Scheduler

import ru.bravania.app.BuildConfig
import ru.bravania.app.feature.device.GooglePlayServiceManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.AppSettings.Maps

class MapSettingsViewModel(
    private val googlePlayServiceManager: GooglePlayServiceManager,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private const val LOG_TAG = "MapSettingsViewModel"
        /**
         * Only SCHEME, used as the initial supported list and for every map type other than
         * GOOGLE.
         */
        private val DEFAULT_SUPPORTED_MAP_LAYERS_LIST = listOf(Maps.Layer.SCHEME)
    }

    private val inProgressInternal = MutableLiveData<Boolean>()
    val progress = inProgressInternal as LiveData<Boolean>

    private val mapTypeInternal = MutableLiveData<Maps.Type>()
    val mapType = mapTypeInternal as LiveData<Maps.Type>
    private val mapLayerInternal = MutableLiveData<Maps.Layer>()
    val mapLayer = mapLayerInternal as LiveData<Maps.Layer>
    private val supportedMapLayersListInternal = MutableLiveData<List<Maps.Layer>>()
    val supportedMapLayersList = supportedMapLayersListInternal as LiveData<List<Maps.Layer>>

    private val isGoogleMapSupportedInternal = MutableLiveData<Boolean>()
    val isGoogleMapSupported = isGoogleMapSupportedInternal as LiveData<Boolean>

    private val isStarlineMapSupportedInternal = MutableLiveData<Boolean>()
    val isStarlineMapSupported = isStarlineMapSupportedInternal as LiveData<Boolean>

    private val showPhoneLocationInternal = MutableLiveData<Boolean>()
    val showPhoneLocation = showPhoneLocationInternal as LiveData<Boolean>

    /**
     * First is the car stop time and second is the parking time, matching the order used by every
     * writer below.
     */
    private val parkingSettingsInternal = MutableLiveData<Pair<Int?, Int?>>()
    val parkingSettings = parkingSettingsInternal as LiveData<Pair<Int?, Int?>>

    /**
     * Holds the last type and layer the screen was told about, plus whether they came from a load
     * or a save; it is compared before each new emission to avoid repeats.
     */
    private val mapSettingsInternal = MutableLiveData<MapSettings>()
    val mapSettings = mapSettingsInternal as LiveData<MapSettings>

    /**
     * Fired only when a click turns phone location on; the view answers through the passed
     * callback, and only that answer saves the value.
     */
    val onEnablePhoneLocationEvent = SingleLiveEvent<PhoneLocationCallback>()
    /**
     * Fired after every successful load so the view can check phone location again, using the same
     * callback.
     */
    val onCheckPhoneLocationEvent = SingleLiveEvent<PhoneLocationCallback>()

    /**
     * Both answers go through setPhoneLocationValue, which saves the value and only then updates
     * showPhoneLocation.
     */
    private val phoneLocationCallback = object : PhoneLocationCallback {
        override fun onPhoneLocationAccepted() {
            setPhoneLocationValue(true)
        }

        override fun onPhoneLocationDenied() {
            setPhoneLocationValue(false)
        }

    }

    /**
     * Sets defaults before the first load finishes. StarLine maps count as supported only for the
     * huawei and google build flavors.
     */
    init {
        inProgressInternal.value = false
        supportedMapLayersListInternal.value = DEFAULT_SUPPORTED_MAP_LAYERS_LIST
        isGoogleMapSupportedInternal.value = googlePlayServiceManager.isGoogleMapsAvailable()

        isStarlineMapSupportedInternal.value = BuildConfig.FLAVOR == "huawei" || BuildConfig.FLAVOR == "google"

        getSettings()
    }

    fun getSettings() {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[getSettings] no args") }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.value = true }
            .doFinally { inProgressInternal.value = false }
            .map { it.maps }
            .map { replaceMapTypeIfNeeded(it) }
            .subscribe({ maps ->
                SLog.v(LOG_TAG, "[getSettings] succeed: %s", maps)
                mapTypeInternal.value = maps.type
                val supportedMapLayersList = getSupportedMapLayersList(maps.type)
                supportedMapLayersListInternal.value = supportedMapLayersList
                // Keeps the stored layer only if the resolved type supports it. For example, a
                // stored SATELLITE layer with a type of STARLINE gives the list [SCHEME], so
                // SCHEME is chosen.
                val mapLayer = maps.layer.takeIf { supportedMapLayersList.contains(maps.layer) }
                    ?: supportedMapLayersList.first()

                mapLayerInternal.value = mapLayer
                showPhoneLocationInternal.value = maps.phoneLocation
                onCheckPhoneLocationEvent.value = phoneLocationCallback
                parkingSettingsInternal.value = Pair(maps.carStopTime, maps.parkingTime)
                // Before anything has been emitted, both safe calls yield null, so the first load
                // emits unless type and layer are themselves null.
                if (maps.type != mapSettingsInternal.value?.settings?.type ||
                    mapLayer != mapSettingsInternal.value?.settings?.layer
                ) {
                    // The emitted settings carry the resolved layer, which may differ from the
                    // stored one; the stored settings are not rewritten here.
                    mapSettingsInternal.value = MapSettings(MapSettingsSource.LOCAL, maps.copy(layer = mapLayer))
                }
            }, { t ->
                SLog.e(LOG_TAG, "[getSettings] failed: %s", t)
            })
            .let { add(1, it) }
    }


    /**
     * Returns the same instance when the maps part compares equal after the fallback, otherwise a
     * copy with the new maps part.
     */
    private fun replaceMapTypeIfNeeded(appSettings: AppSettings): AppSettings {
        val maps = replaceMapTypeIfNeeded(appSettings.maps)

        return if (maps != appSettings.maps) appSettings.copy(maps = maps)
        else appSettings
    }

    // Falls back to StarLine maps where Google maps can't be shown
    private fun replaceMapTypeIfNeeded(maps: Maps): Maps {
        var updatedMaps = maps

        // The first matching branch wins, and both give the same result. On huawei, GOOGLE always
        // becomes STARLINE even when Play services report Google Maps as available. Other types
        // pass through unchanged.
        when {
            BuildConfig.FLAVOR == "huawei" && maps.type == Maps.Type.GOOGLE ->
                updatedMaps = maps.copy(type = Maps.Type.STARLINE)

            !googlePlayServiceManager.isGoogleMapsAvailable() && maps.type == Maps.Type.GOOGLE ->
                updatedMaps = maps.copy(type = Maps.Type.STARLINE)

        }

        return updatedMaps
    }

    /**
     * mapMapType runs after observeOn because it writes supportedMapLayersList and mapLayer
     * directly. Errors are logged and swallowed by onErrorComplete, so mapType then keeps its old
     * value.
     */
    fun setMapType(mapType: Maps.Type) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[setMapType] mapType: %s", mapType) }
            .observeOn(uiScheduler)
            .map { mapMapType(it, mapType) }
            .map { replaceMapTypeIfNeeded(it) }
            .flatMapCompletable { setSettings(it) }
            .doOnComplete {
                SLog.v(LOG_TAG, "[setMapType] completed")
                mapTypeInternal.value = mapType
            }
            .doOnError { t -> SLog.e(LOG_TAG, "[setMapType] failed: %s", t) }
            .onErrorComplete()
            .subscribe()
            .let { add(2, it) }
    }

    /**
     * There is no observeOn in this chain, but the completion arrives through setSettings, which
     * already observes on uiScheduler, so mapLayer is written there.
     */
    fun setMapLayer(mapLayer: Maps.Layer) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[setMapLayer] mapLayer: %s", mapLayer) }
            .map { it.copy(maps = it.maps.copy(layer = mapLayer)) }
            .map { replaceMapTypeIfNeeded(it) }
            .flatMapCompletable { setSettings(it) }
            .doOnComplete {
                SLog.v(LOG_TAG, "[setMapLayer] completed")
                mapLayerInternal.value = mapLayer
            }
            .doOnError { t -> SLog.e(LOG_TAG, "[setMapLayer] failed: %s", t) }
            .onErrorComplete()
            .subscribe()
            .let { add(2, it) }
    }

    /**
     * Toggles the stored flag. If the new value is true, nothing is saved yet and the view is
     * asked to enable phone location. If it is false, the switch is hidden at once and the value
     * saved. For example, a stored false becomes true and only fires onEnablePhoneLocationEvent.
     */
    fun onPhoneLocationClick() {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[onPhoneLocationClick] phoneLocation item clicked") }
            .map { it.copy(maps = it.maps.copy(phoneLocation = !it.maps.phoneLocation)) }
            .map { replaceMapTypeIfNeeded(it) }
            .observeOn(uiScheduler)
            .flatMapCompletable {
                if (it.maps.phoneLocation) {
                    // fromAction delays setting the event until flatMapCompletable subscribes to
                    // this Completable, which happens on uiScheduler.
                    Completable.fromAction { onEnablePhoneLocationEvent.value = phoneLocationCallback }
                } else {
                    showPhoneLocationInternal.value = false
                    setSettings(it)
                }
            }
            .doOnComplete { SLog.v(LOG_TAG, "[onPhoneLocationClick] completed") }
            .doOnError { t -> SLog.e(LOG_TAG, "[onPhoneLocationClick] failed: %s", t) }
            .onErrorComplete()
            .subscribe()
            .let { add(2, it) }
    }

    /**
     * Besides setting the car stop time, this raises the parking time so it is never below it.
     */
    fun setCarStopTime(value: Int) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[setCarStopTime] car stop time: %s", value) }
            .map { validateAndMapParkingValues(it, value) }
            .map { replaceMapTypeIfNeeded(it) }
            .observeOn(uiScheduler)
            .flatMapCompletable {
                // The LiveData is updated before the write starts, and the parking time shown is
                // the one that validateAndMapParkingValues may have raised.
                parkingSettingsInternal.value = Pair(value, it.maps.parkingTime)
                setSettings(it)
            }
            .doOnComplete { SLog.v(LOG_TAG, "[setCarStopTime] completed") }
            .doOnError { t -> SLog.e(LOG_TAG, "[setCarStopTime] failed: %s", t) }
            .onErrorComplete()
            .subscribe()
            .let { add(2, it) }
    }

    /**
     * Unlike setCarStopTime, no check against carStopTime is applied to the new parking time.
     */
    fun setParkingTime(value: Int) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[setParkingTime] parking time: %s", value) }
            .map { it.copy(maps = it.maps.copy(parkingTime = value)) }
            .map { replaceMapTypeIfNeeded(it) }
            .observeOn(uiScheduler)
            .flatMapCompletable {
                parkingSettingsInternal.value = Pair(it.maps.carStopTime, value)
                setSettings(it)
            }
            .doOnComplete { SLog.v(LOG_TAG, "[setParkingTime] completed") }
            .doOnError { t -> SLog.e(LOG_TAG, "[setParkingTime] failed: %s", t) }
            .onErrorComplete()
            .subscribe()
            .let { add(2, it) }
    }

    fun navigateUp() {
        navigator.navigateUp()
    }

    /**
     * Reached only from phoneLocationCallback. showPhoneLocation changes only after the save
     * completes, so a failed save leaves it unchanged.
     */
    private fun setPhoneLocationValue(value: Boolean) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(LOG_TAG, "[phoneLocationCallback] set phoneLocation = %s", value) }
            .map { it.copy(maps = it.maps.copy(phoneLocation = value)) }
            .map { replaceMapTypeIfNeeded(it) }
            .observeOn(uiScheduler)
            .flatMapCompletable {
                setSettings(it)
            }
            .doOnComplete {
                showPhoneLocationInternal.value = value
                SLog.v(LOG_TAG, "[phoneLocationCallback] completed")
            }
            .doOnError { t -> SLog.e(LOG_TAG, "[phoneLocationCallback] failed: %s", t) }
            .onErrorComplete()
            .subscribe()
            .let { add(3, it) }
    }

    /**
     * Besides building the new settings, this updates the supported layer list and current layer
     * LiveData. The layer is taken from the current LiveData: a null or unsupported value falls
     * back to the first supported layer. For example, GOOGLE with HYBRID switched to STARLINE
     * gives SCHEME.
     */
    private fun mapMapType(appSettings: AppSettings, mapType: Maps.Type): AppSettings {
        val supportedMapLayersList = getSupportedMapLayersList(mapType)
        supportedMapLayersListInternal.value = supportedMapLayersList

        val mapLayer = mapLayerInternal.value.takeIf { supportedMapLayersList.contains(it) }
            ?: supportedMapLayersList.first()

        mapLayerInternal.value = mapLayer

        return appSettings.copy(maps = appSettings.maps.copy(type = mapType, layer = mapLayer))
    }

    /**
     * Only GOOGLE offers three layers; every other type shares the default single-layer list.
     */
    private fun getSupportedMapLayersList(mapType: Maps.Type): List<Maps.Layer> {
        return when (mapType) {
            Maps.Type.GOOGLE -> listOf(Maps.Layer.SCHEME, Maps.Layer.SATELLITE, Maps.Layer.HYBRID)
            else -> DEFAULT_SUPPORTED_MAP_LAYERS_LIST
        }
    }

    /**
     * The parking time becomes the larger of the stored parking time and the new car stop time.
     * For example, a stop time of 15 with a parking time of 10 gives 15 and 15, while a stop time
     * of 5 keeps 10.
     */
    private fun validateAndMapParkingValues(appSettings: AppSettings, carStopTime: Int): AppSettings {
        val maps = appSettings.maps
        val parkingTime = maps.parkingTime

        return appSettings.copy(
            maps = maps.copy(
                carStopTime = carStopTime,
                parkingTime = if (carStopTime > parkingTime) carStopTime else parkingTime
            )
        )
    }

    /**
     * After the write completes, mapSettings is emitted with source ACTION only if type or layer
     * differs from the last emission, so saving parking times or phone location alone emits
     * nothing.
     */
    private fun setSettings(appSettings: AppSettings): Completable =
        appSettingsInteractor
            .setSettings(appSettings)
            .observeOn(uiScheduler)
            .doOnComplete {
                val maps = appSettings.maps
                if (maps.type != mapSettingsInternal.value?.settings?.type ||
                    maps.layer != mapSettingsInternal.value?.settings?.layer
                ) {
                    mapSettingsInternal.value = MapSettings(MapSettingsSource.ACTION, maps)
                }
            }

}
