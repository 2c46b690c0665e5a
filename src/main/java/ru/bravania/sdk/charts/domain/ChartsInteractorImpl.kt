/*
 * Forwards each call unchanged to the injected repository. All fetching and error behaviour
 * therefore comes from the repository implementation.
 */
package ru.bravania.sdk.charts.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.ObdDataType

internal class ChartsInteractorImpl(
    private val repository: ChartsRepository
): ChartsInteractor {

    /**
     * Arguments are not checked here, so a from date later than to reaches the repository as
     * given.
     */
    override fun getBatteryChartData(deviceId: Long, from: Date, to: Date, type: ObdDataType): Single<BatteryChartData> =
        repository.getBatteryChartData(deviceId, from, to, type)

    override fun clear(): Completable = repository.clear()
}
