/*
 * SimTariffExpiration case with no data; toString returns its plain name for readable output.
 */
package ru.bravania.app.feature.device.sim.model

object NoSimTariffExpiration : SimTariffExpiration() {
    override fun toString(): String = "NoSimTariffExpiration"
}
