/*
 * Sealed base for the widget size kinds the settings screen distinguishes.
 */
package ru.bravania.app.feature.widgetconfig.main

sealed class WidgetSize
