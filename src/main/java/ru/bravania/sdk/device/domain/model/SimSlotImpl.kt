/*
 * SIM slot variant holding the slot as an Int, with value-based equality.
 */
package ru.bravania.sdk.device.domain.model

data class SimSlotImpl(val slot: Int): SimSlot()
