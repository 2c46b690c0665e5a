/*
 * Stores the launch count in private SharedPreferences opened lazily; appLaunchDetected is only
 * in-memory state of this instance.
 */
package ru.bravania.app.logincounter

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class AppLaunchCounterImpl(
    private val context: Context
) : AppLaunchCounter {

    override var appLaunchDetected: Boolean = false
        private set

    private val sharedPreference: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun getCount(): Int = sharedPreference.getInt(KEY_APP_LAUNCH, NO_LAUNCHES)

    override fun appLaunch() {
        sharedPreference.edit {
            // A stored 3 becomes 4; an absent key reads as 0, giving 1.
            val count = getCount()
            putInt(KEY_APP_LAUNCH, count + 1)
        }

        appLaunchDetected = true
    }

    /**
     * appLaunchDetected keeps its value.
     */
    override fun reset() {
        sharedPreference.edit {
            putInt(KEY_APP_LAUNCH, NO_LAUNCHES)
        }
    }
}
