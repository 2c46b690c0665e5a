/*
 * Declares the charts use case: battery chart data for a device, period and reading type, plus a
 * clear operation.
 */
package ru.bravania.sdk.charts.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.ObdDataType

interface ChartsInteractor {

    fun getBatteryChartData(deviceId: Long, from: Date, to: Date, type: ObdDataType): Single<BatteryChartData>

    fun clear(): Completable
}
