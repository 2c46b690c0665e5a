/*
 * Persists the user id as a Long in a private SharedPreferences file that is opened lazily on
 * first use.
 */
package ru.bravania.lib.slnet.auth

import android.content.Context
import android.content.SharedPreferences

private const val NAME = "user_id_storage"

private const val VALUE = "value"

class UserIdStorageImp(
        val context: Context
) : UserIdStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /**
     * Reads NO_USER_ID when nothing is stored; writes commit synchronously.
     */
    override var userId: Long
        get() = prefs.getLong(VALUE, NO_USER_ID)
        set(value) {
            prefs.edit().putLong(VALUE, value).commit()
        }

    /**
     * Clears every key in the preferences file and returns whether the commit succeeded.
     */
    override fun clear(): Boolean {
        return prefs.edit().clear().commit()
    }
}
