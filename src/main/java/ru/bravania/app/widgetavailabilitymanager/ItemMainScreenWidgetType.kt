/*
 * Kinds of main-screen widgets whose availability is tracked.
 */
package ru.bravania.app.widgetavailabilitymanager

enum class ItemMainScreenWidgetType {
    MAP, SMART_COMFORT, COMMANDS, ELECTRIC_STATUS, HOLIDAY
}
