/*
 * Built once per icon, it logs that icon's path when its download stream is subscribed to. The
 * Disposable argument is unused.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.IconItem

internal class LogIconDownload(private val icon: IconItem) : Function1<Disposable, Unit> {
    operator override fun invoke(disposable: Disposable) = SLog.v("VehiclesRepository", "[getIconResources] downloading from: %s", icon.path)
}
