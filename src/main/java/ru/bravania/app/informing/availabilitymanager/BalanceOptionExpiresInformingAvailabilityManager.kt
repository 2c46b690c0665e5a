/*
 * Maps each device-state emission to whether the option-expiry notice may be shown, based on the
 * selected device's balances and a stored flag for each device and phone. The notice fires once
 * per expiry window. Non-selected states and telemetry other than TelemetryImpl yield
 * InformingUnavailable. The scan also writes storage: it sets the flag when it reports
 * availability and clears it for balances outside the window.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable

import java.text.SimpleDateFormat
import java.util.Locale

import ru.bravania.app.informing.BalanceOptionExpiresData
import ru.bravania.app.informing.InformingType
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TimestampImpl

class BalanceOptionExpiresInformingAvailabilityManager(
    private val deviceInteractor: DeviceInteractor,
    private val timeProvider: TimeProvider,
    private val storage: BalanceInformingStorage,
) : InformingAvailabilityManager {
    override val type: InformingType
        get() = InformingType.BALANCE_OPTION_EXPIRATION

    /**
     * Created on first use with the device's default locale; it formats the expiry as day of month
     * and full month name.
     */
    private val simTariffExpirationDateFormat by lazy {
        SimpleDateFormat("dd MMMM", Locale.getDefault())
    }

    override val availability: Flowable<InformingAvailability>
        get() = deviceInteractor.state
            .map { state ->
                availability(state)
            }


    private fun availability(state: State) = when(state) {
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
        // Balances are checked in list order, and the first one that qualifies returns at once;
        // later balances are not checked and their flags are not reset.
        balances.forEach { balance ->
            val number = balance.number as? SimNumberImpl
                ?: return@forEach
            // A balance without a SimNumberImpl, or with a null number, is skipped and its flag is
            // left untouched.
            number.number
                ?.let { phone ->

                    val now = timeProvider.now
                    val optionExpires = balance.optionExpires
                    when (optionExpires) {
                        is TimestampImpl -> {
                            // With expiry 3 hours after now, the difference is 10_800_000 ms,
                            // below ONE_DAY_IN_MS, so this branch runs; an expiry already past or
                            // two days away takes the reset branch instead.
                            when {
                                /** Проверяем что оповестить нужно
                                 * только если действует меньше 1 суток */
                                optionExpires.date.time.isTimeDiffLessThanInterval(
                                    now,
                                    ONE_DAY_IN_MS,
                                ) -> {
                                    // The notice was already reported for this device and phone in
                                    // the current window, so the scan moves on to the next
                                    // balance.
                                    if (storage.isShownDayBefore(deviceId, phone)) {
                                        return@forEach
                                    }
                                    // The flag is set before returning, so later emissions skip
                                    // this balance until its expiry leaves the window and the flag
                                    // is reset.
                                    storage.markShownDayBefore(deviceId, phone)
                                    return InformingAvailable(
                                        BalanceOptionExpiresData(
                                            simTariffExpirationDateFormat.format(
                                                optionExpires.date
                                            )
                                        )
                                    )
                                }
                                else -> storage.reset(deviceId, phone)
                            }
                        }
                        else -> {
                            /** в остальных случаях сбрасываем флаг*/
                            storage.reset(deviceId, phone)
                        }
                    }
                }
        }
        // Reached when no balance has an unreported expiry within the next day.
        return InformingUnavailable
    }
}
