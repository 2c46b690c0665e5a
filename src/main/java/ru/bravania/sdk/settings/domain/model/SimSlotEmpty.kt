/*
 * Singleton SimSlot subtype; because it is an object, every reference is the same instance.
 */
package ru.bravania.sdk.settings.domain.model

object SimSlotEmpty: SimSlot()
