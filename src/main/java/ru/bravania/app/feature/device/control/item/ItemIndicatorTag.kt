/*
 * Bundles the visibility, critical and connected flags; data class equality compares all three.
 */
package ru.bravania.app.feature.device.control.item

data class ItemIndicatorTag(
    val visibility: Boolean,
    val critical: Boolean,
    val connected: Boolean
)
