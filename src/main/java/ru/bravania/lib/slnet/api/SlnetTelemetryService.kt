package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.model.telemetry.TelemetryOrder

/**
 * Get and set share TelemetryOrder, so a read result can be written back unchanged.
 */
interface SlnetTelemetryService {

    /**
     * Returns order of displayed global sensor tachometers
     */
    fun getTelemetryOrder(deviceId: Long
    ): Single<TelemetryOrder>

    /**
     * Sets order of displayed global sensor tachometers
     */
    fun setTelemetryOrder(deviceId: Long,
                          order: TelemetryOrder
    ): Completable

}
