/*
 * Sealed base of the list item types; each one carries a string id that subclasses may override.
 */
package ru.bravania.app.feature.device.vehicles

sealed class ItemUI(
        open val id: String
)
