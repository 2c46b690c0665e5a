/*
 * Kinds used both for main screen widgets and for the selected page type.
 */
package ru.bravania.sdk.appsettings.domain.model

enum class MainScreenWidgetType {
    MAP,
    SMART_COMFORT,
    COMMANDS,
    ELECTRIC_STATUS,
    HOLIDAY,
}
