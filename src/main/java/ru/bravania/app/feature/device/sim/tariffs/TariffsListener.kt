/*
 * The callback through which tariff rows report the tariff that was tapped.
 */
package ru.bravania.app.feature.device.sim.tariffs

import ru.bravania.sdk.settings.domain.model.SupportedTariff

interface TariffsListener {
    fun onTariffClick(tariff: SupportedTariff)
}
