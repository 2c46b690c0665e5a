/*
 * Carries a single flag telling whether phone location is enabled.
 */
package ru.bravania.app.feature.device.map.model

data class ItemPhoneLocation(
    val phoneLocationEnabled: Boolean
)
