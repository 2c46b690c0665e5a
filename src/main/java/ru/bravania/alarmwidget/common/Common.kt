/*
 * Zero-pads hour or minute values to two digits, so 7 or "7" becomes "07".
 */
package ru.bravania.alarmwidget.common

fun String.formatTime(): String {
    return this.toInt().formatTime()
}

fun Int.formatTime(): String {
    return String.format("%02d", this)
}
