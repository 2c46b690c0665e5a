/*
 * Pairs a main-screen widget type with whether it is switched on.
 */
package ru.bravania.app.widgetavailabilitymanager

data class ItemMainScreenWidget(val type: ItemMainScreenWidgetType, val enabled : Boolean)
