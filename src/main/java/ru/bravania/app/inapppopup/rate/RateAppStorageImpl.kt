/*
 * Keeps Criteria in a private SharedPreferences file, with one key per field. A read falls back to
 * the matching defaultCriteria value for any key that is missing, and a write stores all four
 * fields through a single editor.
 */
package ru.bravania.app.inapppopup.rate

import android.content.Context
import android.content.SharedPreferences

class RateAppStorageImpl(private val context: Context): RateAppStorage {

    /**
     * Lazy, so the preferences file is opened only on the first read or write.
     */
    private val sharedPreference: SharedPreferences by lazy {
        context.getSharedPreferences("RateApp", Context.MODE_PRIVATE)
    }

    override var criteria: Criteria
        get() {
            // Every read builds a new Criteria, so changing the returned object saves nothing;
            // callers must assign a whole value back to criteria.
            return Criteria(
                successCommandsCount = sharedPreference.getInt(
                    "successCommandsCount",
                    defaultCriteria.successCommandsCount
                ),
                lastRateTime = sharedPreference.getLong(
                    "lastRateTime",
                    defaultCriteria.lastRateTime
                ),
                lastFeedbackTime = sharedPreference.getLong(
                    "lastFeedbackTime",
                    defaultCriteria.lastFeedbackTime
                ),
                lastServiceMessage = sharedPreference.getLong(
                    "lastServiceMessage",
                    defaultCriteria.lastServiceMessage
                ),
            )
        }
        set(value) {
            val editor = sharedPreference.edit()
            editor.putInt("successCommandsCount", value.successCommandsCount)
            editor.putLong("lastRateTime", value.lastRateTime)
            editor.putLong("lastFeedbackTime", value.lastFeedbackTime)
            editor.putLong("lastServiceMessage", value.lastServiceMessage)
            // apply updates the in-memory values at once and writes to disk in the background, so
            // the next read already sees the new values.
            editor.apply()
        }

}
