/*
 * Sealed SIM number: either a number string or the empty object.
 */
package ru.bravania.app.feature.device.sim.model

sealed class SimNumber
