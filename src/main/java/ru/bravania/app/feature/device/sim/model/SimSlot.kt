/*
 * Sealed base type for a SIM slot that may be known or absent.
 */
package ru.bravania.app.feature.device.sim.model

sealed class SimSlot
