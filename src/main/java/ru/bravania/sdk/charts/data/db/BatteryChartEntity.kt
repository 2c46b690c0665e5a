package ru.bravania.sdk.charts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

/**
 * Entity that store slnet chart data. Table name is [BatteryChartEntity.TABLE_NAME]
 *
 * @property deviceId Device id related to the instance of [BatteryChartEntity]
 * @property criticalValue Threshold that critical for battery.
 * @property beginDate startDate of the battery usage interval
 * @property endDate endDate of the battery usage interval
 * @property batteryValue battery value of the usage interval.
 */
@Entity(tableName = BatteryChartEntity.TABLE_NAME)
data class BatteryChartEntity constructor(

    @ColumnInfo(name = DEVICE_ID)
    val deviceId: Long,

    @ColumnInfo(name = CRITICAL_VALUE)
    val criticalValue: Float?,

    @PrimaryKey
    @ColumnInfo(name = BEGIN_DATE)
    val beginDate: Date,

    @ColumnInfo(name = END_DATE)
    val endDate: Date,

    @ColumnInfo(name = BATTERY_VALUE)
    val batteryValue: Float
) {

    /**
     * Column and table names live here so that the entity and the DAO query strings refer to the
     * same identifiers.
     */
    companion object {

        /**
         * Renaming a table or column here changes the stored schema, so existing databases then
         * need a migration.
         */
        const val TABLE_NAME = "tbl_battery_chart"

        const val DEVICE_ID = "device_id"

        const val CRITICAL_VALUE = "critical_value"

        const val BEGIN_DATE    = "begin_date"

        const val END_DATE      = "end_date"

        const val BATTERY_VALUE = "battery_value"
    }
}
