/*
 * Sealed marker for SIM failure cases; it does not extend Throwable, so its cases cannot be
 * thrown.
 */
package ru.bravania.app.feature.device.sim.model

sealed interface SimException
