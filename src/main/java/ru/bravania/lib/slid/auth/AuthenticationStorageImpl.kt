/*
 * Stores the SLID app token, user token and user id under three keys in one private
 * SharedPreferences file. Each setter commits its own edit, and clear() empties the whole file.
 */
package ru.bravania.lib.slid.auth

import android.content.Context
import android.content.SharedPreferences

private const val NAME = "auth_storage"
private const val APP_TOKEN = "app_token"
private const val USER_TOKEN = "user_token"
private const val USER_ID = "user_id"

private const val NO_TOKEN = ""
private const val NO_USER_ID = -1L

/**
 * Keeps the tokens in private shared preferences; commit() writes synchronously, so a read right
 * after a write sees the new value.
 */
class AuthenticationStorageImpl(
    private val context: Context
) : AuthenticationStorage {

    /**
     * Opened on first use, so constructing this class touches no disk; lazy's default lock opens
     * it once even across threads.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /**
     * The fallback also covers a stored null, so callers never see null.
     */
    override fun getAppToken(): String = prefs.getString(APP_TOKEN, NO_TOKEN) ?: NO_TOKEN

    override fun setAppToken(appToken: String) {
        prefs.edit().putString(APP_TOKEN, appToken).commit()
    }

    override fun getUserToken(): String = prefs.getString(USER_TOKEN, NO_TOKEN) ?: NO_TOKEN

    override fun setUserToken(userToken: String) {
        prefs.edit().putString(USER_TOKEN, userToken).commit()
    }

    override fun getUserId(): Long = prefs.getLong(USER_ID, NO_USER_ID)

    override fun setUserId(userId: Long) {
        prefs.edit().putLong(USER_ID, userId).commit()
    }

    override fun clear() {
        // Removes every key in the file, the app token among them.
        prefs.edit().clear().commit()
    }
}
