/*
 * Value pair that tells whether a map type option is shown and whether it is chosen.
 */
package ru.bravania.app.feature.device.map.model

data class ItemMapType(
    val visible: Boolean,
    val selected: Boolean
)
