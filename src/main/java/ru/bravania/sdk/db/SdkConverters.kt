/*
 * Room type converters that store a Date as epoch milliseconds and rebuild it from that Long.
 */
package ru.bravania.sdk.db

import androidx.room.TypeConverter

import java.util.Date

internal class SdkConverters {
    @TypeConverter fun fromTimestamp(value: Long): Date = Date(value)
    @TypeConverter fun dateToTimestamp(date: Date): Long = date.time
}
