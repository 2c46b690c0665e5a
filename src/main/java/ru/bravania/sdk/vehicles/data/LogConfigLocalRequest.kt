/*
 * Logs the device id when a getConfigLocal stream is subscribed to. The Disposable argument is
 * unused and only fits doOnSubscribe.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

internal class LogConfigLocalRequest(private val deviceId: Long) : Function1<Disposable, Unit> {
    operator override fun invoke(disposable: Disposable) = SLog.v("VehiclesRepository", "[getConfigLocal] deviceId: %s", deviceId)
}
