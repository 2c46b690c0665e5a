/*
 * Sealed base for alarm widget errors; its subclasses must live in this package.
 */
package ru.bravania.sdk.alarmwidget.domain.exception

sealed class AlarmWidgetException : Exception()
