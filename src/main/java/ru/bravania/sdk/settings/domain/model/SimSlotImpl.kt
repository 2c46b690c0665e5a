/*
 * SimSlot holding one slot integer; data class equality compares only that integer.
 */
package ru.bravania.sdk.settings.domain.model

data class SimSlotImpl(val slot: Int): SimSlot()
