/*
 * Maps each device-state emission to whether the extra-low-balance notice may be shown, at most
 * once per ONE_MONTH_IN_MS for each device and phone. Only a selected device with TelemetryImpl
 * telemetry is examined; any other state yields InformingUnavailable. The scan reads the last show
 * time from storage and, when it reports availability, writes the current time back, so evaluating
 * the stream changes storage.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable

import ru.bravania.app.informing.ExtraLowBalanceInformingData
import ru.bravania.app.informing.ExtraLowBalanceInformingData.PhoneEmpty
import ru.bravania.app.informing.ExtraLowBalanceInformingData.PhoneImpl
import ru.bravania.app.informing.InformingType
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.PaymentUrlImpl
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl

class ExtraLowBalanceInformingAvailabilityManager(
    private val deviceInteractor: DeviceInteractor,
    private val storage: ExtraLowBalanceInformingStorage,
    private val timeProvider: TimeProvider,
) : InformingAvailabilityManager {


    override val type: InformingType
        get() = InformingType.EXTRA_LOW_BALANCE


    /**
     * Each read of this getter builds a new mapped Flowable over deviceInteractor.state.
     */
    override val availability: Flowable<InformingAvailability>
        get() = deviceInteractor.state
            .map { state -> availability(state) }


    private fun availability(state: State) = when (state) {
        is StateSelected -> availability(state)
        else -> InformingUnavailable
    }


    private fun availability(state: StateSelected) = when(val tlm = state.device.telemetry) {
        is TelemetryImpl -> availability(tlm.balance, state.device.id)
        else -> InformingUnavailable
    }

    private fun availability(
        balances: List<Balance>,
        deviceId: Long,
    ): InformingAvailability {
        // The first balance that qualifies returns immediately; the remaining balances are not
        // examined.
        balances.forEach { balance ->
            val number = balance.number as? SimNumberImpl
            // A balance without a SimNumberImpl gets PhoneEmpty, and its storage key uses EMPTY,
            // so all such balances on one device share one show time.
            val phone = number
                ?.let { PhoneImpl(it.number) } ?: PhoneEmpty
            val phoneValue = (phone as? PhoneImpl)?.phone ?: EMPTY
            // Example: showTs 0 and now 2_600_000_000 differ by more than 2_592_000_000
            // (ONE_MONTH_IN_MS), so the notice is available. A difference exactly equal to the
            // month is not enough. A null showTs always passes once extraLow holds.
            storage
                .getShowTs(deviceId, phoneValue)
                .let { showTs ->
                    timeProvider.now
                        .let { now ->
                            when {
                                /** Проверяем что баланс действительно на исходе ... */
                                balance.extraLow &&
                                        /** и что интервал ONE_MONTH_IN_MS уже прошёл ... */
                                (showTs == null ||
                                        /** для текущего устройства и телефона phone. */
                                        now - showTs > ONE_MONTH_IN_MS
                                        ) -> {
                                    /** тогда сохраняем в стор время показа информирующего, ... */
                                    storage.setShowTs(
                                        deviceId,
                                        (phone as? PhoneImpl)?.phone ?: EMPTY,
                                        now
                                    )

                                    /** ...и возвращаем ручку InformingAvailable с констатацией доступности
                                     * отображения информирующего */
                                    return InformingAvailable(
                                        ExtraLowBalanceInformingData(
                                            (balance.paymentUrl as PaymentUrlImpl).url,
                                            phone,
                                            balance.operator.name,
                                        )
                                    )
                                }
                            }
                        }
                }
        }
        // Reached when no balance is extra low, or every extra-low one was last shown no more than
        // ONE_MONTH_IN_MS ago.
        return InformingUnavailable
    }
}
