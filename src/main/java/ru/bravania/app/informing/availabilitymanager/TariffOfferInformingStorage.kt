/*
 * Per-device store of the tariff offer's last show time in milliseconds.
 */
package ru.bravania.app.informing.availabilitymanager

interface TariffOfferInformingStorage {

    fun getLastShownTs(deviceId: Long): Long?

    fun setLastShownTs(deviceId: Long, ts: Long)

}
