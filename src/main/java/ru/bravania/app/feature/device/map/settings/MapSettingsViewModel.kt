/*
 * Loads the stored map settings, reconciles them with the map brand feature config and Google Maps
 * availability, and exposes the result as LiveData for the settings screen. getSettings, started
 * from init, stays subscribed to the config stream. On each new config it recomputes map types,
 * layers, phone location and parking times, and writes corrected settings back. Each setter reads
 * the current AppSettings, changes one field, runs replaceMapTypeIfNeeded and saves through
 * setSettings, which republishes mapSettings. LiveData writes that depend on stream results sit
 * after observeOn(uiScheduler); inProgress is raised on subscribe and lowered in doFinally.
 */
package ru.bravania.app.feature.device.map.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.app.feature.device.map.model.ItemMapLayer
import ru.bravania.app.feature.device.map.model.ItemMapTypes
import ru.bravania.app.feature.device.map.model.ItemPhoneLocation
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.app.market.google.GooglePlayServiceManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

private const val TAG = "MapSettingsViewModel"
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
private const val ID_SET_PHONE_LOCATION = 3

private fun <T> MutableLiveData<T>.fire() {
    this.value = this.value
}

class MapSettingsViewModel(
    private val googlePlayServiceManager: GooglePlayServiceManager,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val mapSettingsPermissionManager: MapSettingsPermissionManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Shared by every operation here, so concurrent loads and saves toggle one flag.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Read once at construction. Later availability changes reach only replaceMapTypeIfNeeded,
     * which queries the manager on each call.
     */
    private val isGoogleMapSupportedInternal =
        MutableLiveData<Boolean>().apply {
            value = googlePlayServiceManager.isGoogleMapsAvailable()
        }
    val isGoogleMapSupported: LiveData<Boolean> = isGoogleMapSupportedInternal

    private val mapLayerInternal = MutableLiveData<ItemMapLayer>()
    /**
     * Starts with SCHEME only, and widens to all three layers once a Google type is selected.
     */
    private val supportedMapLayersInternal =
        MutableLiveData<List<ItemMapLayer>>().apply { value = DEFAULT_SUPPORTED_MAP_LAYERS_LIST }
    /**
     * Starts off and takes the stored value when getSettings first emits.
     */
    private val phoneLocationInternal =
        MutableLiveData<ItemPhoneLocation>().apply { value = ItemPhoneLocation(phoneLocationEnabled = false) }
    private val parkingSettingsInternal = MutableLiveData<Pair<Int, Int>>()
    private val mapSettingsInternal = MutableLiveData<MapAppSettings>()

    val supportedMapLayers: LiveData<List<ItemMapLayer>> = supportedMapLayersInternal
    val mapLayer: LiveData<ItemMapLayer> = mapLayerInternal
    val phoneLocation: LiveData<ItemPhoneLocation> = phoneLocationInternal
    val parkingSettings: LiveData<Pair<Int, Int>> = parkingSettingsInternal
    val mapSettings: LiveData<MapAppSettings> = mapSettingsInternal

    private val mapTypesInternal =
        MutableLiveData<ItemMapTypes>().apply { value = ItemMapTypes.default() }
    val mapTypes: LiveData<ItemMapTypes> = mapTypesInternal

    /**
     * Fires when phone location is on, or is being turned on, while location permissions are
     * missing. The fragment answers by launching the permission request.
     */
    val onNeedLocationPermissions = SingleLiveEvent<Unit>()

    /**
     * Loading starts at construction, so the first observers may still see the defaults above.
     */
    init {
        getSettings()
    }

    private fun getSettings() {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .flatMapPublisher { _ ->
                featureConfigInteractor
                    .getMapBrands()
                    .distinctUntilChanged()
                    .flatMapSingle { config -> appSettingsInteractor.getSettings().map { it to config } }
                    .flatMapSingle { (settings, mapsConfig) ->
                        val mapsSettings = settings.maps
                        // The current items act as the template, so fields the mappers do not set
                        // carry over from the last emission.
                        val defaultMapTypes = mapTypesInternal.value ?: ItemMapTypes.default()
                        // The stored type applied without the config. It is kept only to compare
                        // selections with the config-aware result below.
                        val mapTypesByAppSettings = mapToType(defaultMapTypes, mapsSettings.type)
                        // A Google type that can't run here resolves as STARLINE, as the map-type
                        // dialog offers it, so the screens show what the dialog ticks.
                        val mapTypesByConfig = mapToType(defaultMapTypes, mapsSettings.replaceMapTypeIfNeeded().type, mapsConfig)
                        // The stored type is first rebuilt from the config-aware selection, then
                        // Google is swapped for STARLINE if Google Maps is unavailable, so the
                        // result can differ from storage for either reason. The swap runs on the
                        // stored value first too, so its layer falls back with it.
                        val mapsSettingsUpdated = mapsSettings
                            .replaceMapTypeIfNeeded()
                            .copy(type = mapTypesByConfig.mapToAppSettingsType())
                            .replaceMapTypeIfNeeded()
                        // Carries three things to the UI thread: the maps block to store, the
                        // config-aware map types, and the layer of the updated block.
                        val mapAppSettings = Triple(
                            mapsSettingsUpdated,
                            mapTypesByConfig,
                            mapsSettingsUpdated.layer.mapToLayer()
                        )

                        // Settings are only written back when maps are enabled by the feature config
                        if (!mapsConfig.mapsEnabled) {
                            return@flatMapSingle Single.just(mapAppSettings)
                        } else if (mapsSettings != mapsSettingsUpdated) {
                            // Example: stored GOOGLE, with config google off, mapbox on and
                            // default mapbox, resolves to MAPBOX. The type becomes STARLINE, the
                            // block differs from storage, and it is saved before emitting.
                            return@flatMapSingle setSettings(settings.copy(maps = mapsSettingsUpdated))
                                .andThen(Single.just(mapAppSettings))
                        } else if (
                            (mapTypesByAppSettings.google.selected != mapTypesByConfig.google.selected) ||
                            (mapTypesByAppSettings.yandex.selected != mapTypesByConfig.yandex.selected) ||
                            (mapTypesByAppSettings.mapbox.selected != mapTypesByConfig.mapbox.selected)
                        ) {
                            // Reached when the maps block is unchanged but the stored type and the
                            // config resolve to different selections. It writes the block with the
                            // config-aware type, and setSettings then republishes mapSettings.
                            setSettings(settings.copy(maps = mapsSettingsUpdated.copy(type = mapTypesByConfig.mapToAppSettingsType())))
                                .andThen(Single.just(mapAppSettings))
                        } else {
                            return@flatMapSingle Single.just(mapAppSettings)
                        }
                    }
            }
            .doOnNext { SLog.v(TAG, "[getSettings] succeed: %s", it) }
            .observeOn(uiScheduler)
            .doOnNext { inProgressInternal.setDistinctValue(false) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ (mapSettings, mapTypes, mapLayer) ->
                phoneLocationInternal.value?.let { phoneLocationInternal.setDistinctValue(it.copy(mapSettings.phoneLocation)) }
                // Each emission republishes phone location, map types, the layers those types
                // allow, the layer, parking times and mapSettings.
                mapTypesInternal.setDistinctValue(mapTypes)
                supportedMapLayersInternal.setDistinctValue(mapTypes.getSupportedMapLayersList())
                mapLayerInternal.setDistinctValue(mapLayer)
                parkingSettingsInternal.setDistinctValue(
                    Pair(mapSettings.carStopTime, mapSettings.parkingTime)
                )
                mapSettingsInternal.setDistinctValue(
                    MapAppSettings(
                        mapTypes = mapTypes,
                        mapLayer = mapLayer,
                        phoneLocation = mapSettings.phoneLocation
                    )
                )
                // If stored phone location is on while permissions are missing, for example after
                // they were revoked in system settings, the fragment is asked to request them.
                if (mapSettings.phoneLocation && !mapSettingsPermissionManager.areLocationPermissionsGranted()) {
                    onNeedLocationPermissions.call()
                }
                DeviceStatisticsManager.collectMapsAttributes(mapSettings)
            }, { SLog.e(TAG, "[getSettings] failed: %s", it) })
            .let { add(DISPOSABLE_SLOT_GET_SETTINGS, it) }
    }

    /**
     * Saves the settings. On completion, on uiScheduler, it republishes mapSettings built from the
     * current map types with the saved type applied, plus the saved layer and phone flag.
     */
    private fun setSettings(settings: AppSettings): Completable {
        // Without current map types, nothing is saved and the Completable completes at once.
        val mapTypes = mapTypesInternal.value ?: return Completable.complete()
        return appSettingsInteractor
            .setSettings(settings)
            .observeOn(uiScheduler)
            .doOnComplete {
                val mapSettings = settings.maps
                mapSettingsInternal.setDistinctValue(
                    MapAppSettings(
                        mapTypes = mapToType(mapTypes, mapSettings.type),
                        mapLayer = mapSettings.layer.mapToLayer(),
                        phoneLocation = mapSettings.phoneLocation
                    )
                )
            }
    }

    /**
     * mapToAppSettings writes the layer LiveData, and this chain calls it after
     * observeOn(uiScheduler). The mapTypes LiveData updates only after a successful save.
     */
    private fun setMapType(mapTypes: ItemMapTypes) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v(TAG, "[setMapType] mapType: %s", mapTypes) }
            .observeOn(uiScheduler)
            .map { settings -> settings.mapToAppSettings(mapTypes).replaceMapTypeIfNeeded() }
            .flatMapCompletable { setSettings(it) }
            .doOnComplete { SLog.v(TAG, "[setMapType] completed") }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { mapTypesInternal.setDistinctValue(mapTypes) },
                { SLog.e(TAG, "[setMapType] failed: %s", it) }
            )
            .let { add(DISPOSABLE_SLOT_SET_MAP_SETTINGS, it) }
    }

    /**
     * The flags default to false, so each click passes a single true and the copy deselects the
     * other two.
     */
    private fun selectMapType(google: Boolean = false, yandex: Boolean = false, mapbox: Boolean = false) {
        mapTypesInternal.value?.apply {
            setMapType(
                copy(
                    google = this.google.copy(selected = google),
                    yandex = this.yandex.copy(selected = yandex),
                    mapbox = this.mapbox.copy(selected = mapbox)
                )
            )
        }
    }

    fun onGoogleMapTypeClicked() = selectMapType(google = true)

    fun onYandexMapTypeClicked() = selectMapType(yandex = true)

    fun onMapboxMapTypeClicked() = selectMapType(mapbox = true)

    /**
     * The layer is stored as given, and mapLayer updates only after the save completes.
     */
    fun setMapLayer(mapLayer: ItemMapLayer) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v(TAG, "[setMapLayer] mapLayer: %s", mapLayer) }
            .observeOn(uiScheduler)
            .map { it.copy(maps = it.maps.copy(layer = mapLayer.mapToAppSettingsLayer())) }
            .map { it.replaceMapTypeIfNeeded() }
            .flatMapCompletable { setSettings(it) }
            .doOnComplete { SLog.v(TAG, "[setMapLayer] completed") }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { mapLayerInternal.setDistinctValue(mapLayer) },
                { SLog.e(TAG, "[setMapLayer] failed: %s", it) }
            )
            .let { add(DISPOSABLE_SLOT_SET_MAP_SETTINGS, it) }
    }

    /**
     * Turning phone location on without location permissions defers to the fragment: the event
     * fires and nothing is saved here. Otherwise the stored flag, not the LiveData value, is
     * flipped, and the LiveData takes the new value before the save completes.
     */
    fun onPhoneLocationClick() {
        val phoneLoc = phoneLocationInternal.value
        if (phoneLoc != null && !phoneLoc.phoneLocationEnabled &&
            !mapSettingsPermissionManager.areLocationPermissionsGranted()
        ) {
            onNeedLocationPermissions.call()
            return
        }
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v(TAG, "[onPhoneLocationClick] no args") }
            .map { it.copy(maps = it.maps.copy(phoneLocation = !it.maps.phoneLocation)) }
            .map { it.replaceMapTypeIfNeeded() }
            .observeOn(uiScheduler)
            .flatMapCompletable { settings ->
                phoneLocationInternal.value?.let { phoneLocationInternal.setDistinctValue(it.copy(settings.maps.phoneLocation)) }
                setSettings(settings)
            }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.v(TAG, "[onPhoneLocationClick] completed") },
                { SLog.e(TAG, "[onPhoneLocationClick] failed: %s", it) }
            )
            .let { add(DISPOSABLE_SLOT_SET_MAP_SETTINGS, it) }
    }

    /**
     * Skips when the LiveData already holds this value; a null LiveData value still proceeds.
     * Unlike onPhoneLocationClick, the LiveData changes only after the save succeeds, and this
     * call has its own disposable slot.
     */
    fun setPhoneLocationValue(phoneLocationEnabled: Boolean) {
        val phoneLoc = phoneLocationInternal.value
        if (phoneLoc?.phoneLocationEnabled == phoneLocationEnabled) return

        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v(TAG, "[setPhoneLocationValue] set phoneLocation = %s", phoneLocationEnabled) }
            .map { it.copy(maps = it.maps.copy(phoneLocation = phoneLocationEnabled)) }
            .map { it.replaceMapTypeIfNeeded() }
            .observeOn(uiScheduler)
            .flatMapCompletable { setSettings(it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { phoneLocationInternal.value = phoneLocationInternal.value?.copy(phoneLocationEnabled) },
                { SLog.e(TAG, "[setPhoneLocationValue] failed: %s", it) }
            )
            .let { add(DISPOSABLE_SLOT_SET_PHONE_LOCATION, it) }
    }

    /**
     * The stored parking time may rise with the car stop time. The published pair uses the
     * validated parking time and is set before the save finishes.
     */
    fun setCarStopTime(value: Int) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v(TAG, "[setCarStopTime] car stop time: %s", value) }
            .map { it.validateAndMapParkingValues(value) }
            .map { it.replaceMapTypeIfNeeded() }
            .observeOn(uiScheduler)
            .flatMapCompletable { settings ->
                parkingSettingsInternal.setDistinctValue(Pair(value, settings.maps.parkingTime))
                setSettings(settings)
            }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.v(TAG, "[setCarStopTime] completed") },
                { SLog.e(TAG, "[setCarStopTime] failed: %s", it) }
            )
            .let { add(DISPOSABLE_SLOT_SET_MAP_SETTINGS, it) }
    }

    /**
     * Parking time is stored as given, with no check against car stop time.
     */
    fun setParkingTime(value: Int) {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v(TAG, "[setParkingTime] parking time: %s", value) }
            .map { it.copy(maps = it.maps.copy(parkingTime = value)) }
            .map { it.replaceMapTypeIfNeeded() }
            .observeOn(uiScheduler)
            .flatMapCompletable { settings ->
                parkingSettingsInternal.setDistinctValue(Pair(settings.maps.carStopTime, value))
                setSettings(settings)
            }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.v(TAG, "[setParkingTime] completed") },
                { SLog.e(TAG, "[setParkingTime] failed: %s", it) }
            )
            .let { add(DISPOSABLE_SLOT_SET_MAP_SETTINGS, it) }
    }

    // Parking time is raised so that it is never shorter than the car stop time
    private fun AppSettings.validateAndMapParkingValues(carStopTime: Int): AppSettings {
        val carStopTimeNew = carStopTime
        var parkingTime = maps.parkingTime
        // Example: car stop 30 over parking 20 stores 30 and 30; car stop 10 keeps parking at 20.
        if (carStopTimeNew > parkingTime) {
            parkingTime = carStopTimeNew
        }
        return copy(
            maps = maps.copy(
                carStopTime = carStopTimeNew,
                parkingTime = parkingTime
            )
        )
    }

    /**
     * Besides building the settings, it updates supportedMapLayers and mapLayer as side effects.
     * setMapType calls it after observeOn(uiScheduler).
     */
    private fun AppSettings.mapToAppSettings(mapTypes: ItemMapTypes): AppSettings {
        val supportedMapLayers = mapTypes.getSupportedMapLayersList()
        supportedMapLayersInternal.setDistinctValue(supportedMapLayers)
        var nextLayer = mapLayerInternal.value
        // A layer the new type does not support falls back to the first supported one, so
        // SATELLITE under Yandex becomes SCHEME.
        if (nextLayer !in supportedMapLayers) {
            nextLayer = supportedMapLayers.first()
        }
        mapLayerInternal.setDistinctValue(
            nextLayer
                ?: DEFAULT_SUPPORTED_MAP_LAYERS_LIST.first()
        )
        return copy(
            maps = maps.copy(
                type = mapTypes.mapToAppSettingsType(),
                layer = nextLayer!!.mapToAppSettingsLayer()
            )
        )
    }

    /**
     * Only a selected Google type allows satellite and hybrid; every other choice allows SCHEME
     * alone.
     */
    private fun ItemMapTypes.getSupportedMapLayersList(): List<ItemMapLayer> {
        return if (google.selected) listOf(
            ItemMapLayer.SCHEME,
            ItemMapLayer.SATELLITE,
            ItemMapLayer.HYBRID
        )
        else DEFAULT_SUPPORTED_MAP_LAYERS_LIST
    }

    private fun AppSettings.Maps.Layer.mapToLayer(): ItemMapLayer {
        return when (this) {
            AppSettings.Maps.Layer.HYBRID -> ItemMapLayer.HYBRID
            AppSettings.Maps.Layer.SATELLITE -> ItemMapLayer.SATELLITE
            AppSettings.Maps.Layer.SCHEME -> ItemMapLayer.SCHEME
        }
    }

    private fun ItemMapLayer.mapToAppSettingsLayer(): AppSettings.Maps.Layer {
        return when (this) {
            ItemMapLayer.HYBRID -> AppSettings.Maps.Layer.HYBRID
            ItemMapLayer.SATELLITE -> AppSettings.Maps.Layer.SATELLITE
            ItemMapLayer.SCHEME -> AppSettings.Maps.Layer.SCHEME
        }
    }

    /**
     * Google wins over Yandex if both are selected. With neither selected, including a Mapbox
     * selection, the type is STARLINE.
     */
    private fun ItemMapTypes.mapToAppSettingsType(): AppSettings.Maps.Type {
        return when {
            google.selected -> AppSettings.Maps.Type.GOOGLE
            yandex.selected -> AppSettings.Maps.Type.YANDEX
            else -> AppSettings.Maps.Type.STARLINE
        }
    }

    /**
     * Returns the same instance when nothing changes.
     */
    private fun AppSettings.replaceMapTypeIfNeeded(): AppSettings {
        val mapsSettings = maps
        val mapsSettingsUpdated = mapsSettings.replaceMapTypeIfNeeded()
        return if (mapsSettingsUpdated != mapsSettings) {
            copy(maps = mapsSettingsUpdated)
        } else this
    }

    /**
     * A stored Google type is replaced with STARLINE, and its layer with SCHEME, whenever Google
     * Maps is unavailable on this device.
     */
    private fun AppSettings.Maps.replaceMapTypeIfNeeded(): AppSettings.Maps {
        return if (
            type == AppSettings.Maps.Type.GOOGLE &&
            !googlePlayServiceManager.isGoogleMapsAvailable()
        ) {
            copy(type = AppSettings.Maps.Type.STARLINE, layer = AppSettings.Maps.Layer.SCHEME)
        } else this
    }

    companion object {
        private const val TAG = "MapSettingsViewModel"

        /**
         * Slot keys for the disposables passed to add. The map setters and onPhoneLocationClick
         * share one key, while setPhoneLocationValue and getSettings each have their own.
         */
        private const val DISPOSABLE_SLOT_GET_SETTINGS = 1
        private const val DISPOSABLE_SLOT_SET_MAP_SETTINGS = 2
        private const val DISPOSABLE_SLOT_SET_PHONE_LOCATION = 3

        private val DEFAULT_SUPPORTED_MAP_LAYERS_LIST = listOf(ItemMapLayer.SCHEME)
    }
}
