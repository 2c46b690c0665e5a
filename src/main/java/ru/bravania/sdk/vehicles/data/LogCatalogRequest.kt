/*
 * Logs the requested language when a getVehicles stream is subscribed to. The Disposable argument
 * is only there to fit doOnSubscribe.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

internal class LogCatalogRequest(private val lang: String) : Function1<Disposable, Unit> {
    override operator fun invoke(disposable: Disposable) = SLog.v("VehiclesRepository", "[getVehicles] lang: %s", lang)
}
