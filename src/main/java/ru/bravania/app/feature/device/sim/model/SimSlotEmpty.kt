/*
 * A singleton state used when no slot number is available.
 */
package ru.bravania.app.feature.device.sim.model

object SimSlotEmpty: SimSlot()
