/*
 * Keeps the map layer picker's state in sync with app settings and offers the toggles that write
 * those settings back. At construction, one stream follows the stored map settings and another
 * follows the selected device's geofences. Both streams only publish into private MutableLiveData,
 * and the UI reads them through the read-only LiveData. A click handler never sets the enabled
 * flags directly: it saves new settings, and the flags change only when the settings stream emits.
 * The maps type decides whether traffic and parking can be offered, and non-empty geofence GeoJSON
 * decides whether geofences can be offered.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.device.map.model.GeofencesJson
import ru.bravania.app.market.google.GooglePlayServiceManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

class LayersPickerViewModel(
    val appConfig: AppConfig,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val geofencesInteractor: GeofencesInteractor,
    private val googlePlayServiceManager: GooglePlayServiceManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Every flag starts false, so the click handlers below always find a value.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val trafficEnabledInternal = MutableLiveData<Boolean>().apply { value = false }
    private val parkingsEnabledInternal = MutableLiveData<Boolean>().apply { value = false }
    private val geofencesEnabledInternal = MutableLiveData<Boolean>().apply { value = false }
    private val availableLayersInternal =
        MutableLiveData<ItemAvailableLayers>().apply { value = ItemAvailableLayers() }
    val inProgress: LiveData<Boolean> = inProgressInternal
    val trafficEnabled: LiveData<Boolean> = trafficEnabledInternal
    val parkingsEnabled: LiveData<Boolean> = parkingsEnabledInternal
    val geofencesEnabled: LiveData<Boolean> = geofencesEnabledInternal
    val availableLayers: LiveData<ItemAvailableLayers> = availableLayersInternal

    /**
     * Both subscriptions start during construction, so observers get data without calling
     * anything.
     */
    init {
        getSettings()
        observeGeofences()
    }

    private fun getSettings() {
        // The first settings read is followed by the change stream, so the current value arrives
        // before any later updates.
        appSettingsInteractor.getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { inProgressInternal.setDistinctValue(false) }
            .toFlowable()
            .concatWith(appSettingsInteractor.observeChanges())
            .map { it.maps }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribeBy(onNext = {
                availableLayersInternal.value?.let { availableLayers ->
                    availableLayersInternal.value = availableLayers.copy(
                        traffic = it.type.isStarLine(),
                        parking = it.type.isStarLine()
                    )
                }
                trafficEnabledInternal.setDistinctValue(it.traffic)
                parkingsEnabledInternal.setDistinctValue(it.parkings)
                geofencesEnabledInternal.setDistinctValue(it.geofences)
            })
            .let { add(ID_SETTINGS, it) }
    }

    private fun observeGeofences() {
        // switchMap drops the previous device's geofence stream when the selected device id
        // changes. distinctUntilChanged keeps repeated states for the same device from restarting
        // that stream.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .switchMap {
                geofencesInteractor.observeGeofences(it)
            }
            .map { it.geofences.toGeoJson() }
            .map { it.isNotBlank() }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    availableLayersInternal.value =
                        availableLayersInternal.value?.copy(geofences = it)
                },
                {
                    // After an error the stream ends, and availability stops updating for the rest
                    // of this view model's life.
                    SLog.e("LayersPickerViewModel", "[observeGeofences] failed: %s", it)
                }
            )
            .let { add(ID_OBSERVE_GEOFENCES, it) }
    }

    fun onTrafficClick() {
        // A missing current value counts as enabled, so the click turns the layer off.
        setLayerEnabled(traffic = !(trafficEnabledInternal.value ?: true))
    }

    fun onParkingsClick() {
        setLayerEnabled(parkings = !(parkingsEnabledInternal.value ?: true))
    }

    fun onGeofencesClick() {
        setLayerEnabled(geofences = !(geofencesEnabledInternal.value ?: true))
    }

    /**
     * Each default reads the current flag at call time, so a caller changes only the argument it
     * names. For example, with traffic on, parkings off and geofences on, onParkingsClick saves
     * true for all three.
     */
    private fun setLayerEnabled(
        traffic: Boolean = trafficEnabledInternal.value ?: false,
        parkings: Boolean = parkingsEnabledInternal.value ?: false,
        geofences: Boolean = geofencesEnabledInternal.value ?: false
    ) {
        // The settings are read again on each click, so the copy is built on the latest stored
        // settings and not on cached UI state.
        appSettingsInteractor.getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v("LayersPickerViewModel", "[setLayerEnabled] no args") }
            .map {
                it.copy(
                    maps = it.maps.copy(
                        traffic = traffic,
                        parkings = parkings,
                        geofences = geofences
                    )
                )
            }
            .map { replaceMapTypeIfNeeded(it) }
            .flatMapCompletable { appSettingsInteractor.setSettings(it) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.v("LayersPickerViewModel", "[setLayerEnabled] completed") },
                { SLog.e("LayersPickerViewModel", "[setLayerEnabled] failed: %s", it) }
            ).let { add(ID_SET_LAYER_ENABLED, it) }
    }

    private fun replaceMapTypeIfNeeded(settings: AppSettings): AppSettings {
        val maps = replaceMapTypeIfNeeded(settings.maps)
        // The same instance is returned when nothing changed.
        return if (maps != settings.maps) settings.copy(maps = maps) else settings
    }

    // Falls back to StarLine maps when Google Maps can't be used on this device
    private fun replaceMapTypeIfNeeded(settings: AppSettings.Maps): AppSettings.Maps {
        return when {
            settings.type == AppSettings.Maps.Type.GOOGLE && !googlePlayServiceManager.isGoogleMapsAvailable() -> settings.copy(
                type = AppSettings.Maps.Type.STARLINE,
                layer = AppSettings.Maps.Layer.SCHEME
            )
            else -> settings
        }
    }

}

/**
 * These keys tell apart the subscriptions handed to BaseViewModel.add.
 */
private const val ID_SET_LAYER_ENABLED = 1

private const val ID_SETTINGS = 2

private const val ID_OBSERVE_GEOFENCES = 3

private const val TAG = "LayersPickerViewModel"

/**
 * This decides whether the traffic and parking layers are offered.
 */
private fun AppSettings.Maps.Type.isStarLine() =
    this == AppSettings.Maps.Type.STARLINE
