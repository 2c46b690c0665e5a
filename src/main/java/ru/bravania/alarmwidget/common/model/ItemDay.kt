/*
 * Sealed base for day toggles; ItemAlarmImpl.repeat reads checked across all of them.
 */
package ru.bravania.alarmwidget.common.model

sealed class ItemDay {
    abstract val position: Int
    abstract val checked: Boolean
}
