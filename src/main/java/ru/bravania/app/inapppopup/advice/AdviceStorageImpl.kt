/*
 * Stores one Advice record per AdviceType in private SharedPreferences, as three entries keyed by
 * type: a show timestamp, a fragment id and a shown flag. getAdvice reads them back and turns the
 * sentinel values into the Empty objects. setAdvice maps the Empty objects back to those
 * sentinels, so a saved Empty reads back as Empty.
 */
package ru.bravania.app.inapppopup.advice

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ru.bravania.app.inapppopup.advice.model.Advice
import ru.bravania.app.inapppopup.advice.model.AdviceFragmentIdEmpty
import ru.bravania.app.inapppopup.advice.model.AdviceFragmentIdImpl
import ru.bravania.app.inapppopup.advice.model.AdviceShowTimeEmpty
import ru.bravania.app.inapppopup.advice.model.AdviceShowTimeImpl
import ru.bravania.app.inapppopup.advice.model.AdviceType

class AdviceStorageImpl(
    private val context: Context
) : AdviceStorage {

    /**
     * Opened lazily on first use, so building the storage does no preference I/O.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun getAdvice(type: AdviceType): Advice {
        // A missing key yields INVALID_TIMESTAMP, so a type that was never saved reads as
        // AdviceShowTimeEmpty, AdviceFragmentIdEmpty and shown = false.
        val timestamp = prefs.getLong(adviceTimestampKey(type), INVALID_TIMESTAMP)
        val adviceShowTime =
            if (timestamp != INVALID_TIMESTAMP) AdviceShowTimeImpl(timestamp) else AdviceShowTimeEmpty

        val fragmentId = prefs.getInt(adviceFragmentIdKey(type), INVALID_ID)
        val adviceFragmentId =
            if (fragmentId != INVALID_ID) AdviceFragmentIdImpl(fragmentId) else AdviceFragmentIdEmpty

        val shown = prefs.getBoolean(adviceShownKey(type), false)

        return Advice(
            type = type,
            adviceShowTime = adviceShowTime,
            adviceFragmentId = adviceFragmentId,
            shown = shown
        )
    }

    override fun setAdvice(advice: Advice) {
        // commit = false applies the edit, so reads see the new values at once and the disk write
        // happens in the background.
        prefs.edit(commit = false) {
            // The when is exhaustive over the sealed class, so a new AdviceShowTime subtype must
            // be mapped here before it compiles.
            putLong(adviceTimestampKey(advice.type), when (val adviceShowTime = advice.adviceShowTime) {
                is AdviceShowTimeEmpty -> INVALID_TIMESTAMP
                is AdviceShowTimeImpl -> adviceShowTime.timestamp
            })
            putInt(adviceFragmentIdKey(advice.type), when (val adviceFragmentId = advice.adviceFragmentId) {
                is AdviceFragmentIdEmpty -> INVALID_ID
                is AdviceFragmentIdImpl -> adviceFragmentId.id
            })
            putBoolean(adviceShownKey(advice.type), advice.shown)
        }
    }
}
