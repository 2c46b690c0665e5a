/*
 * Keeps the last payment-history period per device in private SharedPreferences. setLastPeriod
 * stores a string tag, and for Custom it also stores both bounds as epoch milliseconds.
 * getLastPeriod reads the tag and maps it back to a Period.
 */
package ru.bravania.sdk.parkingpay.data.storage

import android.content.Context
import androidx.core.content.edit
import java.util.Date
import ru.bravania.sdk.parkingpay.domain.model.AllTime
import ru.bravania.sdk.parkingpay.domain.model.Custom
import ru.bravania.sdk.parkingpay.domain.model.Period
import ru.bravania.sdk.parkingpay.domain.model.Today
import ru.bravania.sdk.parkingpay.domain.model.Week
import ru.bravania.sdk.parkingpay.domain.model.Yesterday

class PaymentHistoryStorageImpl(private val context: Context) : PaymentHistoryStorage {

    /**
     * Lazy, so the preferences file is opened on first access rather than at construction.
     */
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override fun setLastPeriod(deviceId: Long, value: Period) {
        prefs.edit {
            putString(deviceId.periodKey(), when (value) {
                is Today -> KEY_PERIOD_TODAY
                is Yesterday -> KEY_PERIOD_YESTERDAY
                is Week -> KEY_PERIOD_WEEK
                is AllTime -> KEY_PERIOD_ALL_TIME
                is Custom -> KEY_PERIOD_CUSTOM
            })

            // Other periods leave earlier custom bounds in place; those are read again only when a
            // Custom tag is stored.
            when (value) {
                is Custom -> {
                    putLong(deviceId.periodFromKey(), value.from.time)
                    putLong(deviceId.periodToKey(), value.to.time)
                }
                else -> {}
            }
        }
    }

    override fun getLastPeriod(deviceId: Long): Period {
        // A device with nothing saved gets the all-time tag, so it returns AllTime.
        return when (prefs.getString(deviceId.periodKey(), KEY_PERIOD_ALL_TIME)) {
            KEY_PERIOD_TODAY -> Today
            KEY_PERIOD_YESTERDAY -> Yesterday
            KEY_PERIOD_WEEK -> Week
            KEY_PERIOD_ALL_TIME -> AllTime
            // A missing bound falls back to the current time.
            KEY_PERIOD_CUSTOM -> Custom(
                    from = Date(prefs.getLong(deviceId.periodFromKey(), Date().time)),
                    to = Date(prefs.getLong(deviceId.periodToKey(), Date().time))
            )
            else -> AllTime
        }
    }
}
