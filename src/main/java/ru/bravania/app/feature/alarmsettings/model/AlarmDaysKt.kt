/*
 * Gives one toggle per weekday; each returns a new AlarmDays with that flag flipped and the
 * receiver unchanged, so callers must keep the result.
 */
@file:JvmName("AlarmDaysKt")

package ru.bravania.app.feature.alarmsettings.model

/**
 * For example, a value with only monday true becomes NONE_SELECTED, and toggling twice restores
 * it.
 */
fun AlarmDays.toggleMonday(): AlarmDays {
  return copy(monday = !monday)
}

fun AlarmDays.toggleTuesday(): AlarmDays {
  return copy(tuesday = !tuesday)
}

fun AlarmDays.toggleWednesday(): AlarmDays {
  return copy(wednesday = !wednesday)
}

fun AlarmDays.toggleThursday(): AlarmDays {
  return copy(thursday = !thursday)
}

fun AlarmDays.toggleFriday(): AlarmDays {
  return copy(friday = !friday)
}

fun AlarmDays.toggleSaturday(): AlarmDays {
  return copy(saturday = !saturday)
}

fun AlarmDays.toggleSunday(): AlarmDays {
  return copy(sunday = !sunday)
}
