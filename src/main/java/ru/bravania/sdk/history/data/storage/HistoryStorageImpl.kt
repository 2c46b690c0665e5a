/*
 * Stores history filter flags and the last period in the history_prefs SharedPreferences file.
 * Every key ends with an underscore and the device id, so each device keeps its own values. A
 * filter is six booleans that default to true when absent. A period is stored as a type string
 * plus, for custom periods, two epoch-millisecond bounds. Writes use commit, so they finish on the
 * calling thread before returning.
 */
package ru.bravania.sdk.history.data.storage

import android.annotation.SuppressLint
import android.content.Context

import java.util.Date

import ru.bravania.sdk.history.domain.model.Custom
import ru.bravania.sdk.history.domain.model.Filter
import ru.bravania.sdk.history.domain.model.Period
import ru.bravania.sdk.history.domain.model.Today
import ru.bravania.sdk.history.domain.model.Week
import ru.bravania.sdk.history.domain.model.Yesterday

private const val NAME = "history_prefs"

private const val ARM_EVENT = "arm_event"
private const val ALERT_EVENT = "alert_event"
private const val SUBSYSTEMS_EVENT = "subsystems_event"
private const val COMMON_EVENT = "common_event"
private const val SENSORS_EVENT = "sensors_event"
private const val PARKING_PAY_EVENT = "parking_pay_event"

private const val PERIOD_TODAY = "period_today"
private const val PERIOD_YESTERDAY = "period_yesterday"
private const val PERIOD_WEEK = "period_week"
private const val PERIOD_CUSTOM = "period_custom"
private const val PERIOD_TYPE = "period_type"
private const val PERIOD_CUSTOM_FROM = "period_custom_from"
private const val PERIOD_CUSTOM_TO = "period_custom_to"

internal class HistoryStorageImpl(
        private val context: Context
) : HistoryStorage {

    /**
     * The preferences file is not opened until the first read or write.
     */
    private val prefs by lazy { context.getSharedPreferences(NAME, Context.MODE_PRIVATE) }

    /**
     * Every flag defaults to true, so a device with no saved filter gets all event groups enabled;
     * device 5, for example, reads arm_event_5.
     */
    override fun getFilter(deviceId: Long) = Filter(
            armEvent = prefs.getBoolean(ARM_EVENT + "_" + deviceId, true),
            alertEvent = prefs.getBoolean(ALERT_EVENT + "_" + deviceId, true),
            subsystemsEvent = prefs.getBoolean(SUBSYSTEMS_EVENT + "_" + deviceId, true),
            commonEvent = prefs.getBoolean(COMMON_EVENT + "_" + deviceId, true),
            sensorsEvent = prefs.getBoolean(SENSORS_EVENT + "_" + deviceId, true),
            parkingPayEvent = prefs.getBoolean(PARKING_PAY_EVENT + "_" + deviceId, true)
    )

    /**
     * All six flags go through one editor and one commit, so they are written together.
     */
    @SuppressLint("ApplySharedPref")
    override fun setFilter(deviceId: Long, value: Filter) {
        with(prefs.edit()) {
            putBoolean(ARM_EVENT + "_" + deviceId, value.armEvent)
            putBoolean(ALERT_EVENT + "_" + deviceId, value.alertEvent)
            putBoolean(SUBSYSTEMS_EVENT + "_" + deviceId, value.subsystemsEvent)
            putBoolean(COMMON_EVENT + "_" + deviceId, value.commonEvent)
            putBoolean(SENSORS_EVENT + "_" + deviceId, value.sensorsEvent)
            putBoolean(PARKING_PAY_EVENT + "_" + deviceId, value.parkingPayEvent)
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun setLastPeriod(deviceId: Long, value: Period) {
        with(prefs.edit()) {
            // The when lists Today, Yesterday, Week and Custom with no else branch, so a new
            // Period subtype stops this from compiling until it is mapped.
            putString(PERIOD_TYPE + "_" + deviceId, when (value) {
                Today -> PERIOD_TODAY
                Yesterday -> PERIOD_YESTERDAY
                Week -> PERIOD_WEEK
                is Custom -> PERIOD_CUSTOM
            })

            // Custom periods also keep their bounds
            if (value is Custom) {
                // Bounds from an earlier custom period stay stored when a non-custom type is
                // saved, but they are read only while the type is custom.
                putLong(PERIOD_CUSTOM_FROM + "_" + deviceId, value.from.time)
                putLong(PERIOD_CUSTOM_TO + "_" + deviceId, value.to.time)
            }

            commit()
        }
    }

    /**
     * An unset type reads as period_today, and any unrecognised string also falls back to Today.
     */
    override fun getLastPeriod(deviceId: Long) = when (prefs.getString(PERIOD_TYPE + "_" + deviceId, PERIOD_TODAY)) {
        PERIOD_TODAY -> Today
        PERIOD_YESTERDAY -> Yesterday
        PERIOD_WEEK -> Week
        // Missing bounds default to the current time, so a custom type with no stored dates yields
        // a zero-length period at now.
        PERIOD_CUSTOM -> Custom(
                from = Date(prefs.getLong(PERIOD_CUSTOM_FROM + "_" + deviceId, Date().time)),
                to = Date(prefs.getLong(PERIOD_CUSTOM_TO + "_" + deviceId, Date().time))
        )
        else -> Today
    }
}
