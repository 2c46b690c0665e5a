/*
 * Contract for saving and restoring the last payment-history period chosen for each device.
 */
package ru.bravania.sdk.parkingpay.data.storage

import ru.bravania.sdk.parkingpay.domain.model.Period

interface PaymentHistoryStorage {
    fun getLastPeriod(deviceId: Long): Period
    fun setLastPeriod(deviceId: Long, value: Period)
}
