/*
 * Sealed base type for a SIM payment link that may be present or absent.
 */
package ru.bravania.app.feature.device.sim.model

sealed class SimPaymentUrl
