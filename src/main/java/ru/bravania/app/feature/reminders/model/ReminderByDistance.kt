/*
 * Distance-based reminder kind: the target distance plus the distance still remaining.
 */
package ru.bravania.app.feature.reminders.model

data class ReminderByDistance(
    val targetDistance: Int,
    val distanceLeft: Int,
) : ReminderType()
