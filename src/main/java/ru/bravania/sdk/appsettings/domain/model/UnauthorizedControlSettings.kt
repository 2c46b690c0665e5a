/*
 * Separate flags for widget, shortcut and notification control, each set independently.
 */
package ru.bravania.sdk.appsettings.domain.model

data class UnauthorizedControlSettings(
    val widgetControl: Boolean,
    val shortcutControl: Boolean,
    val notificationControl: Boolean,
)
