/*
 * Provides two UserIdStorage variants: one backed by a private SharedPreferences file, and one
 * that returns a fixed id for demo mode.
 */
package ru.bravania.lib.slnet.auth

import android.content.Context
import android.content.SharedPreferences

private const val DEMO_USER_ID = 1010100500L

/**
 * Uses the same file name as UserIdStorageImp but a different key, so clear() here also erases
 * that class's stored value.
 */
private const val NAME = "user_id_storage"

private const val USER_ID = "user_id"

class UserIdStorageImpl(
        private val context: Context
) : UserIdStorage {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
    override var userId: Long
        get() = prefs.getLong(USER_ID, NO_USER_ID)
        set(value) {
            prefs.edit().putLong(USER_ID, value).commit()
        }
    override fun clear(): Boolean {
        return prefs.edit().clear().commit()
    }
}

/**
 * Always reports DEMO_USER_ID, ignores writes, and clear reports success without doing anything.
 */
class UserIdStorageDemo : UserIdStorage {

    override var userId: Long
        get() = DEMO_USER_ID
        set(_) { }

    override fun clear(): Boolean {
        return true
    }
}
