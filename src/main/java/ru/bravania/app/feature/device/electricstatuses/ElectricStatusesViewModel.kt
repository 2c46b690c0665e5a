package ru.bravania.app.feature.device.electricstatuses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.app.device.ItemVehicleResources
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.toItemResources
import ru.bravania.app.feature.device.control.VehicleStorageHelper
import ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

internal class ElectricStatusesViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val vehicleResourcesCache: VehicleStorageHelper,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts from the cached resources so the screen has a value before the first selected-device
     * state arrives.
     */
    private val vehicleResourcesInternal = MutableLiveData<ItemVehicleResources>().apply {
        value = vehicleResourcesCache.getCachedResources()
    }

    private val electricStatusInternal: MutableLiveData<ItemElectricStatus> = MutableLiveData<ItemElectricStatus>().apply {
        // An empty status is shown until a device is selected.
        value = ItemElectricStatus()
    }

    val vehicleResources: LiveData<ItemVehicleResources> = vehicleResourcesInternal

    val electricStatus: LiveData<ItemElectricStatus> = electricStatusInternal

    init {
        observeVehicleResources()
        observeElectricStatuses()
    }

    fun onBackPressed() {
        navigator.navigateUp()
    }

    private fun observeVehicleResources() {
        // Only a change of the selected device restarts this chain. Each new id refreshes the
        // config once, then switchMap drops the resource stream of the previous device, so a late
        // emission for it cannot overwrite the new device's resources.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .doOnNext { deviceId ->
                SLog.d(LOG_TAG_NAME, "[observeVehicleResources] deviceId: %s", deviceId)
            }
            .flatMapSingle { deviceId ->
                // A failed config refresh still lets the resources load
                vehiclesInteractor.refreshConfig(deviceId)
                    .map { deviceId }
                    .onErrorResumeNext { Single.just(deviceId) }
            }
            .switchMap { deviceId ->
                vehiclesInteractor.getResources(deviceId)
            }
            .observeOn(uiScheduler)
            .subscribe({ resources ->
                SLog.d(LOG_TAG_NAME, "[observeVehicleResources] succeed: %s", resources)
                vehicleResourcesInternal.value = mapToResources(resources)
            }, { e ->
                SLog.e(LOG_TAG_NAME, "[observeVehicleResources] failed: %s", e)
            })
            .let { add(1, it) }
    }

    private fun mapToResources(resources: VehicleResources): ItemVehicleResources {
        return when (resources) {
            is VehicleResourcesDefault -> ItemVehicleResourcesDefault
            is VehicleResourcesDefined -> {
                // Only defined resources are cached; a default result is shown but never replaces
                // what the cache already holds.
                val result = resources.toItemResources()
                vehicleResourcesCache.cacheResources(result)

                result
            }
        }
    }

    private fun observeElectricStatuses() {
        // Runs apart from the resource chain, so statuses update even while a config refresh is
        // pending; repeats of the same status are skipped.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.electricStatus }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe({ status ->
                SLog.v(LOG_TAG_NAME, "[observeElectricStatuses] statuses: %s", status)

                electricStatusInternal.value = status.mapToView()
            }, { e ->
                SLog.e(LOG_TAG_NAME, "[observeElectricStatuses] failed: %s", e)
            })
            .let { add(2, it) }
    }

    companion object {
        private const val LOG_TAG_NAME: String = "ElectricStatusesViewModel"
    }
}
