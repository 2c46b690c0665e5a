/*
 * Logs the start of a local vehicles hash request on subscription; it takes no arguments.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

internal object LogVehiclesHashLocalRequest : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) =
        SLog.v("VehiclesRepository", "[getVehiclesHashLocal] no args")
}
