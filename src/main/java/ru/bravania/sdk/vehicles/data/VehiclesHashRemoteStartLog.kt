package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

/**
 * Ignores the Disposable and passes a fixed getVehiclesHashRemote message with no format arguments
 * to SLog.v.
 */
internal object VehiclesHashRemoteStartLog : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        SLog.v("VehiclesRepository", "[getVehiclesHashRemote] no args")
    }
}
