/*
 * Root of SIM slot values, either the SimSlotEmpty singleton or a SimSlotImpl holding an Int.
 */
package ru.bravania.sdk.device.domain.model

sealed class SimSlot
