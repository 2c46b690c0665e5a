/*
 * Makes time-based alarm ids and compares alarm lists position by position.
 */
@file:JvmName("AlarmStateKt")

package ru.bravania.app.feature.alarmsettings.model

import java.util.Calendar

/**
 * Current epoch milliseconds times 31 plus pos; for example, 1000 ms and pos 2 give 31002.
 */
fun getAlarmIdForPosition(pos: Int = 0): Long {
  return Calendar.getInstance().timeInMillis * 31 + pos
}

/**
 * Compares only time, days and enabled at matching indices, so order matters; a null or
 * different-length list counts as different.
 */
fun List<AlarmState>.isSame(second: List<AlarmState>?): Boolean {
  if (second == null) {
    return false
  }
  if (size != second.size) {
    return false
  }
  forEachIndexed { index, current ->

    if (current.time != second[index].time) {
      return false
    }
    if (current.days != second[index].days) {
      return false
    }
    if (current.enabled != second[index].enabled) {
      return false
    }
  }
  return true
}
