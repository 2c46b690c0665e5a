/*
 * Holds one SIM card's display state: number, balance with low-balance flags, operator, update
 * time, payment link, slot, tariff data and daily charge. Several fields use sealed types with an
 * empty or unknown case instead of null. The error property condenses the number and payment link
 * checks.
 */
package ru.bravania.app.feature.device.sim.model

import ru.bravania.sdk.settings.domain.model.ActiveTariff
import ru.bravania.sdk.settings.domain.model.ConnectionMethod
import ru.bravania.sdk.settings.domain.model.SupportedTariff
import ru.bravania.sdk.settings.domain.model.TariffStatus

data class SimInfo(
    val headerVisible: Boolean,
    val active: Boolean,
    val phone: SimNumber,
    val balance: Int,
    val currency: String,
    val operator: SimOperator,
    val lastUpdate: SimLastUpdate,
    val paymentUrl: SimPaymentUrl,
    val slot: SimSlot,
    val lowBalance: Boolean,
    val extraLowBalance: Boolean,
    val expiration: SimTariffExpiration,
    val activeTariff: ActiveTariff,
    val supportedTariffs: List<SupportedTariff>,
    val connectionMethods: List<ConnectionMethod>,
    val tariffStatus: TariffStatus,
    val dailyPayment: ItemDailyPayment
) {
    /**
     * Set once when the instance is built. It is declared in the body, so equals and hashCode
     * ignore it, and copy computes it again.
     */
    val error = when {
        // Checked first: with both number and link empty the result is NO_PHONE_NUMBER.
        phone is SimNumberEmpty -> SimError.NO_PHONE_NUMBER
        paymentUrl is SimPaymentUrlEmpty -> SimError.NO_PAYMENT_URL
        else -> SimError.EMPTY
    }
}
