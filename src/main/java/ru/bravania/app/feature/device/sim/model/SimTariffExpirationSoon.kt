/*
 * State for a tariff ending soon, carrying its date as an unparsed string.
 */
package ru.bravania.app.feature.device.sim.model

data class SimTariffExpirationSoon(val date: String): SimTariffExpiration()
