/*
 * Callbacks that a SIM card row raises for user taps; each passes the tapped SimInfo except
 * onHideErrorClick, and tariff taps also pass the chosen tariff.
 */
package ru.bravania.app.feature.device.sim

import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.sdk.settings.domain.model.SupportedTariff

interface SimListener {

    fun onHelpButtonClick(item: SimInfo)

    fun onHideErrorClick()

    fun onMakePaymentClick(item: SimInfo)

    fun onTariffClick(item: SimInfo, tariff: SupportedTariff)

    fun onDailyPaymentClick(item: SimInfo)

    fun onCopyPhoneClick(item: SimInfo)
}
