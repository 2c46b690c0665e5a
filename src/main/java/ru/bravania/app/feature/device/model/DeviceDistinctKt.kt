/*
 * Rx operators on device state streams that drop repeated emissions. Each one keys
 * distinctUntilChanged on the device id or on a value derived from it, so subscribers react only
 * when the selection or status actually changes.
 */
package ru.bravania.app.feature.device.model

import io.reactivex.Flowable
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

/**
 * Emits only on a switch to another device id, because DeviceDistinct equality ignores everything
 * but the id.
 */
fun Flowable<State>.distinctDevice(): Flowable<DeviceDistinct> {
    return this
        .filter { it is StateSelected }
        .map { it as StateSelected }
        .map { DeviceDistinct(it.device.id, it.device) }
        .distinctUntilChanged()
}

/**
 * Non-selected states map to fixed keys -1, -2 and -3, so moving between kinds passes through,
 * while repeats of one kind are dropped.
 */
fun Flowable<State>.distinctSelected(): Flowable<State> {
    return this
        .distinctUntilChanged { state ->
            when (state) {
                is StateSelected -> state.device.id
                is StateEmpty -> -1L
                is StateUndefined -> -2L
                is StateIdle -> -3L
            }
        }
}

internal fun Flowable<StateSelected>.distinctDeviceStatus(): Flowable<StateSelected> {
    // The key is id plus the status hash, for example id 10 with hash 5 gives 15, so a status
    // change on the same device passes through.
    return this
        .distinctUntilChanged { state -> state.device.id + state.device.status.hashCode() }
}

/**
 * A compare result of true means the devices are treated as the same and the new one is dropped.
 * curDevice is the last device emitted.
 */
fun Flowable<State>.distinctDeviceBy(compare: (curDevice: Device, newDevice: Device) -> Boolean): Flowable<Device> {
    return this
        .filter { it is StateSelected }
        .map { it as StateSelected }
        .map { it.device }
        .distinctUntilChanged { curDevice, newDevice -> compare(curDevice, newDevice) }
}
