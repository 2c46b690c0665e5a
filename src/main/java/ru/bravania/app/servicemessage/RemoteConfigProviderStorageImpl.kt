/*
 * Keeps the chosen provider in private SharedPreferences as the enum constant's name; the
 * preferences are opened lazily on the first read or write.
 */
package ru.bravania.app.servicemessage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREFS_NAME = "remoteConfigProviderStorage"
private const val KEY_REMOTE_CONFIG_PROVIDER = "remote_config_provider_key"

class RemoteConfigProviderStorageImpl(private val context: Context) : RemoteConfigProviderStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun setCachedRemoteConfigProvider(provider: RemoteConfigProviderType) {
        // The androidx edit extension applies asynchronously by default, so the value is in memory
        // at once but written to disk later.
        prefs.edit {
            putString(KEY_REMOTE_CONFIG_PROVIDER, provider.name)
        }
    }

    /**
     * A stored name that matches no RemoteConfigProviderType constant makes valueOf throw
     * IllegalArgumentException.
     */
    override fun getCachedRemoteConfigProvider(): RemoteConfigProviderType? =
            prefs.getString(KEY_REMOTE_CONFIG_PROVIDER, null)?.let(RemoteConfigProviderType::valueOf)
}
