/*
 * Sealed base shared by real alarm entries and the add-new placeholder entry.
 */
package ru.bravania.alarmwidget.common.model

sealed class ItemAlarm
