/*
 * Sealed base type for SIM slot values; its subclasses must be declared in the same package and
 * module.
 */
package ru.bravania.sdk.settings.domain.model

sealed class SimSlot
