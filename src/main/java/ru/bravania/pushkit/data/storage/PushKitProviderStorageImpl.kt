/*
 * Persists one optional alternative provider name in a private preference file that is opened on
 * first access.
 */
package ru.bravania.pushkit.data.storage

import android.content.Context
import android.content.SharedPreferences

import ru.bravania.pushkit.domain.storage.PushKitProviderStorage

private const val PREFS_NAME = "PushKitProviderStorage"

private const val KEY_PROVIDER = "provider"

class PushKitProviderStorageImpl(private val context: Context) : PushKitProviderStorage {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override var altProvider: String?
        get() = prefs.getString(KEY_PROVIDER, null)
        set(provider) {
            // apply() writes asynchronously; putting null removes the key, so the getter returns
            // null again.
            prefs.edit().putString(KEY_PROVIDER, provider).apply()
        }
}
