/*
 * Wraps another ChartsInteractor. While the demo flag is on, it clears the delegate's data before
 * each battery chart request; otherwise it forwards calls unchanged.
 */
package ru.bravania.sdk.charts.data

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.ObdDataType

class ChartsInteractorDemoAware(
        private val delegate: ChartsInteractor,
        private val isDemoEnabled: () -> Boolean
) : ChartsInteractor {

    override fun getBatteryChartData(deviceId: Long, from: Date, to: Date, type: ObdDataType): Single<BatteryChartData> {
        return when {
            // The flag is read when the method is called, not on subscription. The request runs
            // only after clear completes, and a clear error ends the Single without any request.
            isDemoEnabled.invoke() -> delegate.clear().andThen(delegate.getBatteryChartData(deviceId, from, to, type))
            else -> delegate.getBatteryChartData(deviceId, from, to, type)
        }
    }

    override fun clear(): Completable {
        return delegate.clear()
    }
}
