/*
 * Sealed base type for the SIM tariff's expiration state.
 */
package ru.bravania.app.feature.device.sim.model

sealed class SimTariffExpiration
