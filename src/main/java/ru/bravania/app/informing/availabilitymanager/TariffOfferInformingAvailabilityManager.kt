/*
 * Derives TARIFF_OFFER availability from the device state stream. The overloads narrow the state
 * to a selected device with TelemetryImpl telemetry, then scan its balances; each overload falls
 * back to InformingUnavailable. Showing is throttled per device through the storage.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.informing.InformingType
import ru.bravania.app.informing.NoInformingData
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

/**
 * Thirty days in milliseconds: 1000 * 60 * 60 * 24 * 30 = 2,592,000,000.
 */
private const val SHOW_INTERVAL_MS = 1000L * 60 * 60 * 24 * 30

class TariffOfferInformingAvailabilityManager(
        private val deviceInteractor: DeviceInteractor,
        private val timeProvider: TimeProvider,
        private val storage: TariffOfferInformingStorage
) : InformingAvailabilityManager {

    override val type: InformingType
        get() = InformingType.TARIFF_OFFER

    override val availability: Flowable<InformingAvailability>
        get() = deviceInteractor.state.map { availability(it) }

    private fun availability(state: State): InformingAvailability = when (state) {
        is StateSelected -> availability(state)
        else -> InformingUnavailable
    }

    private fun availability(selected: StateSelected): InformingAvailability = when (val telemetry = selected.device.telemetry) {
        is TelemetryImpl -> availability(telemetry.balance, selected.device.id)
        else -> InformingUnavailable
    }

    /**
     * Returns on the first balance that is a SIM number, has a tariff offer, has no unexpired
     * option and is not seen recently. An empty list yields InformingUnavailable.
     */
    private fun availability(balances: List<Balance>, deviceId: Long): InformingAvailability {
        for (balance in balances) {
            balance.run {
                val isSimNumber = number is SimNumberImpl
                val hasTariffOffer = hasTariffOffer
                val nowTs = timeProvider.now
                // Only a TimestampImpl later than now counts as active.
                val optionActive = when (val optionExpires = optionExpires) {
                    is TimestampImpl -> optionExpires.date.time > nowTs
                    is TimestampEmpty -> false
                    null -> false
                }
                // For example, last shown at 0 with now at 1,000,000,000 is below the interval, so
                // the offer is suppressed. A null timestamp counts as not seen.
                val seenRecently = storage.getLastShownTs(deviceId)
                        ?.let { nowTs - it < SHOW_INTERVAL_MS }
                        ?: false

                if (isSimNumber && hasTariffOffer && !optionActive && !seenRecently) {
                    // Evaluating availability records the show time, so later state emissions for
                    // this device map to unavailable for thirty days.
                    storage.setLastShownTs(deviceId, nowTs)
                    return InformingAvailable(NoInformingData)
                }
            }
        }
        return InformingUnavailable
    }

}
