/*
 * Immutable row model holding an id, a display name, a checked flag and an enabled flag that
 * defaults to true.
 */
package ru.bravania.app.feature.device.settings.notifications

data class ItemNotification(
    val id: Int,
    val name: String,
    val isChecked: Boolean,
    val isEnabled: Boolean = true
)
