/*
 * Keeps one LiveData vehicle model in step with the device state stream. One subscription copies
 * each emitted device state into it. The other reloads display resources whenever the selected
 * device id changes. Both subscriptions start in init and are registered through add under
 * separate ids. The model starts with an all-false state and cached resources, so observers get a
 * value before either stream emits. Defined resources are written back to the cache as they
 * arrive.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import ru.bravania.app.device.ItemVehicle
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.ItemVehicleState
import ru.bravania.app.device.toItemResources
import ru.bravania.app.device.toItemState
import ru.bravania.app.feature.device.control.VehicleStorageHelper
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

private const val TAG = "VehicleViewModel"

/**
 * Ids under which the two subscriptions started in init are handed to add.
 */
private const val ID_STATE = 1
private const val ID_RESOURCES = 2

class VehicleViewModel(
        private val deviceInteractor: DeviceInteractor,
        private val vehiclesInteractor: VehiclesInteractor,
        private val vehicleResourcesCache: VehicleStorageHelper,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Fallback used when nothing is selected or the device state is not a DeviceStateImpl.
     */
    private val defaultState = ItemVehicleState(false, false, false, false, false)

    private val visibleInternal = MutableLiveData<Boolean>().apply { value = true }
    private val vehicleInternal = MutableLiveData<ItemVehicle>().apply {
        value = ItemVehicle(
                state = defaultState,
                resources = vehicleResourcesCache.getCachedResources()
        )
    }

    val visible: LiveData<Boolean> = visibleInternal
    val vehicle: LiveData<ItemVehicle> = vehicleInternal

    /**
     * Runs after the LiveData fields above are initialized, because Kotlin runs initializers and
     * init blocks in declaration order, and both subscriptions read and write vehicleInternal.
     */
    init {
        listenState()
        listenResources()
    }

    private fun listenState() {
        add(ID_STATE,
                deviceInteractor.state
                        .observeOn(uiScheduler)
                        .subscribe { applyState(state = it) })
    }

    /**
     * distinctUntilChanged keeps a repeated state for the same device from reloading resources.
     * The two switch operators drop an unfinished refresh or resource stream once a new id
     * arrives. An error reaching the end is logged by doOnError, then swallowed by the empty
     * onError handler.
     */
    private fun listenResources() {
        add(ID_RESOURCES,
                deviceInteractor.state
                        .filter { it is StateSelected }
                        .map { it as StateSelected }
                        .map { it.device.id }
                        .distinctUntilChanged()
                        .doOnNext { SLog.d(TAG, "[listenResources] deviceId: %s", it) }
                        // a failed config refresh still goes on with the device id
                        .switchMapSingle { deviceId -> vehiclesInteractor.refreshConfig(deviceId).map { deviceId }.onErrorResumeNext { Single.just(deviceId) } }
                        .switchMap { vehiclesInteractor.getResources(deviceId = it) }
                        .observeOn(uiScheduler)
                        .doOnNext { SLog.d(TAG, "[listenResources] succeed: %s", it) }
                        .doOnError { SLog.e(TAG, "[listenResources] failed: %s", it) }
                        .subscribeBy(onError = {}) { vehicleInternal.value = vehicleInternal.value?.copy(resources = mapToResources(it)) }
        )
    }

    private fun applyState(state: State) {
        updateVehicle(state = state)
    }

    /**
     * For example, a non-selected state gives defaultState, so the vehicle keeps its resources but
     * shows all flags false.
     */
    private fun updateVehicle(state: State) {
        val device = (state as? StateSelected)?.device
        val deviceState = (device?.state as? DeviceStateImpl)?.toItemState() ?: defaultState
        val vehicle = vehicle.value?.copy(state = deviceState)

        // The model is a copy, so the equality check skips re-emitting to observers when nothing
        // changed.
        if (vehicleInternal.value != vehicle) vehicleInternal.value = vehicle
    }

    /**
     * The when has no else branch, so it compiles only because VehicleResources has just these two
     * subtypes. Only defined resources are cached; default maps to the shared
     * ItemVehicleResourcesDefault.
     */
    private fun mapToResources(resources: VehicleResources) = when (resources) {
        is VehicleResourcesDefault -> ItemVehicleResourcesDefault
        is VehicleResourcesDefined -> resources.toItemResources().also { vehicleResourcesCache.cacheResources(it) }
    }
}
