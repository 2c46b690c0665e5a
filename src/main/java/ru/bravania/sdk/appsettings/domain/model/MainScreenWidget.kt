/*
 * Pairs a main screen widget type with its enabled flag.
 */
package ru.bravania.sdk.appsettings.domain.model

data class MainScreenWidget(
    val type: MainScreenWidgetType,
    val isEnabled: Boolean,
)
