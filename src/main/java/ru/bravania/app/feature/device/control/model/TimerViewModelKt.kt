/*
 * Declares file-private constants: a log tag, five numeric request ids named for timer actions,
 * and infinity and empty display strings.
 */
package ru.bravania.app.feature.device.control.model

private const val TAG = "TimerViewModel"

private const val ID_GET_TIMER_DATA = 1
private const val ID_TIMER_ENGINE = 2
private const val ID_TIMER_WEBASTO = 3
private const val ID_TIMER_DVR = 4
private const val ID_TIMER_PARKING = 5

private const val INFINITY = "∞"
private const val EMPTY = ""
