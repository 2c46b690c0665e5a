/*
 * Defines the data source that the charts interactor delegates to: battery chart data per device
 * and period, plus clear.
 */
package ru.bravania.sdk.charts.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.ObdDataType

interface ChartsRepository {

    fun getBatteryChartData(deviceId: Long, from: Date, to: Date, type: ObdDataType): Single<BatteryChartData>

    fun clear(): Completable
}
