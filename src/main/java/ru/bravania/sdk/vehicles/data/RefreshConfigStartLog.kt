/*
 * Ignores the Disposable it receives and hands the stored deviceId to SLog.v as the refreshConfig
 * start message.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

internal class RefreshConfigStartLog(private val deviceId: Long) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        SLog.v("VehiclesRepository", "[refreshConfig] deviceId: %s", deviceId)
    }
}
