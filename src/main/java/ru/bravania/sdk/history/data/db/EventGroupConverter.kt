/*
 * Maps EventGroup to the integer stored in the group column and back, so the database holds the
 * fixed codes one to six rather than enum names or ordinals.
 */
package ru.bravania.sdk.history.data.db

import androidx.room.TypeConverter
import ru.bravania.sdk.history.domain.model.EventGroup

internal class EventGroupConverter {

    @TypeConverter
    fun toDbValue(group: EventGroup): Int {
        // The when is exhaustive, so adding an EventGroup value fails to compile here until it is
        // given a code.
        return when (group) {
            EventGroup.COMMON -> GROUP_COMMON
            EventGroup.SENSOR -> GROUP_SENSOR
            EventGroup.ALARM -> GROUP_ALARM
            EventGroup.ARMING -> GROUP_ARMING
            EventGroup.CAR_SUBSYSTEMS -> GROUP_CAR_SUBSYSTEMS
            EventGroup.PARKING_PAY -> GROUP_PARKING_PAY
        }
    }

    @TypeConverter
    fun fromDbValue(value: Int): EventGroup {
        // Any stored integer outside one to six throws IllegalStateException, which fails the read
        // that met it.
        return when (value) {
            GROUP_COMMON -> EventGroup.COMMON
            GROUP_SENSOR -> EventGroup.SENSOR
            GROUP_ALARM -> EventGroup.ALARM
            GROUP_ARMING -> EventGroup.ARMING
            GROUP_CAR_SUBSYSTEMS -> EventGroup.CAR_SUBSYSTEMS
            GROUP_PARKING_PAY -> EventGroup.PARKING_PAY
            else -> error("unexpected EventGroup db value: $value")
        }
    }
}

private const val GROUP_COMMON = 1
private const val GROUP_SENSOR = 2
private const val GROUP_ALARM = 3
private const val GROUP_ARMING = 4
private const val GROUP_CAR_SUBSYSTEMS = 5
private const val GROUP_PARKING_PAY = 6
