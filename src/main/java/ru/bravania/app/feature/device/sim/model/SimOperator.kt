/*
 * Lists the SIM operators the app tells apart, with UNDEFINED for any other.
 */
package ru.bravania.app.feature.device.sim.model

enum class SimOperator {
    MEGAFON,
    MTS,
    TELE2,
    BEELINE,
    UNDEFINED
}
