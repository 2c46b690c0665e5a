/*
 * Sealed payload type for tariff changes, with a None object for the empty payload.
 */
package ru.bravania.app.feature.device.sim.tariffs

sealed class TariffChangePayload {
    object None : TariffChangePayload()
}
