/*
 * Carries four independent boolean settings as one immutable value, compared by content.
 */
package ru.bravania.app.feature.appsettings.authcontrol

data class ItemControlWithoutAuth(
    val stayInApp: Boolean,
    val widgetControl: Boolean,
    val shortcutControl: Boolean,
    val notificationControl: Boolean
)
