/*
 * Exposes a device's geofences to the UI as LiveData. On construction it subscribes to the
 * interactor's geofence stream for deviceId, maps each emission to view items, and derives from it
 * whether a new geofence may be created. refreshGeofences starts a separate request and drives the
 * loading flag while it runs; its result is only logged, so the list changes only through the
 * observed stream.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.geofences.mapper.toView
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val TAG = "GeofencesViewModel"
private const val ID_OBSERVE_GEOFENCES = 1
private const val ID_REFRESH_GEOFENCES = 2

class GeofencesViewModel(
    private val deviceId: Long,
    private val navigator: DeviceFeatureNavigator,
    private val geofencesInteractor: GeofencesInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Seeded with an empty list so observers get a value before the first emission.
     */
    private val geofencesInternal = MutableLiveData<List<ItemGeofence>>().apply { value = emptyList() }
    val geofences: LiveData<List<ItemGeofence>> = geofencesInternal

    private val loadingInternal = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean> = loadingInternal

    /**
     * Starts disabled, so creation stays blocked until an emission shows room below the limit.
     */
    private val createButtonEnabledInternal = MutableLiveData<Boolean>().apply { value = false }
    val createButtonEnabled: LiveData<Boolean> = createButtonEnabledInternal

    init {
        observeGeofences()
    }

    private fun observeGeofences() {
        // doOnNext runs before map, so the button state uses the raw limit and count: a limit of 5
        // with 4 geofences enables it, and 5 with 5 disables it.
        val disposable = geofencesInteractor.observeGeofences(deviceId)
            .observeOn(uiScheduler)
            .doOnNext { geofences ->
                // Creating is allowed only while the device is below its geofence limit
                createButtonEnabledInternal.setDistinctValue(geofences.limit > geofences.geofences.size)
            }
            .map { geofences -> geofences.geofences.map { it.toView() } }
            .subscribe({ geofences ->
                SLog.d(TAG, "[observeGeofences] deviceId: %s", geofences)
                geofencesInternal.setDistinctValue(geofences)
            }, { throwable ->
                SLog.e(TAG, throwable, "[observeGeofences] failed: %s", throwable)
            })
        add(ID_OBSERVE_GEOFENCES, disposable)
    }

    fun refreshGeofences() {
        // Loading turns true on subscribe and false in doFinally, which runs on success, error and
        // disposal alike.
        val disposable = geofencesInteractor.refreshGeofences(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { loadingInternal.setDistinctValue(true) }
            .doFinally { loadingInternal.setDistinctValue(false) }
            .subscribe({
                SLog.d(TAG, "[refreshGeofences] succeed")
            }, { throwable ->
                SLog.e(TAG, throwable, "[refreshGeofences] failed: %s", throwable)
            })
        add(ID_REFRESH_GEOFENCES, disposable)
    }

    fun onGeofenceSelected(geofence: ItemGeofence) {
        navigator.navigateToEditGeofence(deviceId, geofence)
    }

    fun onCreateGeofenceClick() {
        navigator.navigateToEditGeofence(deviceId)
    }
}
