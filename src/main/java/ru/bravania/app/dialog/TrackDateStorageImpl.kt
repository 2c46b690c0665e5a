/*
 * Persists lastPeriod in private shared preferences as five integer fields, from year down to
 * minute, and rebuilds a Calendar from them on each read.
 */
package ru.bravania.app.dialog

import android.content.Context
import android.content.SharedPreferences

import java.util.Calendar

class TrackDateStorageImpl(private val context: Context) : TrackDateStorage {

    /**
     * Opened lazily, so the preferences file is first touched on the first read or write of
     * lastPeriod.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("track_prefs", Context.MODE_PRIVATE)
    }

    override var lastPeriod: Calendar
        get() {
            // Reading starts from the current time. Any field never stored falls back to its
            // current value, and seconds and milliseconds always remain those of now.
            val cal = Calendar.getInstance()
            val now = cal.clone() as Calendar
            cal.set(Calendar.YEAR, prefs.getInt("year", now.get(Calendar.YEAR)))
            cal.set(Calendar.MONTH, prefs.getInt("month", now.get(Calendar.MONTH)))
            cal.set(Calendar.DATE, prefs.getInt("day_of_month", now.get(Calendar.DATE)))
            cal.set(Calendar.HOUR_OF_DAY, prefs.getInt("hour", now.get(Calendar.HOUR_OF_DAY)))
            cal.set(Calendar.MINUTE, prefs.getInt("minute", now.get(Calendar.MINUTE)))
            return cal
        }
        set(value) {
            // MONTH is stored zero-based, as Calendar returns it. commit writes synchronously
            // before the setter returns.
            prefs.edit()
                .putInt("year", value.get(Calendar.YEAR))
                .putInt("month", value.get(Calendar.MONTH))
                .putInt("day_of_month", value.get(Calendar.DATE))
                .putInt("hour", value.get(Calendar.HOUR_OF_DAY))
                .putInt("minute", value.get(Calendar.MINUTE))
                .commit()
        }
}
