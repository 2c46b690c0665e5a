/*
 * Keeps the shown flag for each InformingType as a boolean in a private SharedPreferences file.
 */
package ru.bravania.app.informing

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class InformingStorageImpl(
    private val context: Context
) : InformingStorage {

    /**
     * Opened lazily on first use, so constructing the storage does no disk work.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun isInformingDataShown(type: InformingType): Boolean {
        // A type that was never written reads as false, meaning not yet shown.
        return prefs.getBoolean(informingShownKey(type), false)
    }

    override fun setInformingDataShown(type: InformingType, shown: Boolean) {
        // The KTX edit block applies asynchronously, since commit is not requested.
        prefs.edit {
            putBoolean(informingShownKey(type), shown)
        }
    }
}
