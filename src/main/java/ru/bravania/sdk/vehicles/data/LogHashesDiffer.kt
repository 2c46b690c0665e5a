/*
 * Logs at info level when CompareHashes subscribes to the remote download, which it builds only
 * for differing hashes.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

internal object LogHashesDiffer : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) = SLog.i("VehiclesRepository", "[fetchVehiclesIfNeeded] hashes are not equal")
}
