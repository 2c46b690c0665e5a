/*
 * The sealed root of the widget's failures, so a `when` over its subtypes can be exhaustive, and
 * each of them is an IllegalStateException.
 */
package ru.bravania.app.feature.emergencywidget.model

sealed class EmergencyWidgetException : IllegalStateException()
