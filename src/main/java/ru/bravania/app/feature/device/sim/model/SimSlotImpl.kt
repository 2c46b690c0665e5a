/*
 * Holds a known SIM slot number; its range is not checked here.
 */
package ru.bravania.app.feature.device.sim.model

data class SimSlotImpl(val slot: Int): SimSlot()
