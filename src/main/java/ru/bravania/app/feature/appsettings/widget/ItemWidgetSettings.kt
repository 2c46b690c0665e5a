/*
 * Holds a widget's settings; the update reason defaults to periodic updates.
 */
package ru.bravania.app.feature.appsettings.widget

data class ItemWidgetSettings(
    val controlWithoutAuth: Boolean,
    val transparency: Int,
    val stayInApp: Boolean,
    val updateReason: UpdateReason = UpdateReason.PERIODICALLY
)
