package ru.bravania.app.network

import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "server_config"
private const val KEY_SLID_URI = "slid_uri"
private const val KEY_SLNET_URI = "slnet_uri"
private const val KEY_APP_ID = "app_id"
private const val KEY_APP_SECRET = "app_secret"

/**
 * Stores the server config in shared preferences. A config is returned only when all four values
 * are stored. The values are read at start-up, so a new config takes effect after a restart.
 */
class ServerConfigStorageImpl(context: Context) : ServerConfigStorage {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getServerConfig(): ServerConfig? {
        val slidUri = prefs.getString(KEY_SLID_URI, null) ?: return null
        val slnetUri = prefs.getString(KEY_SLNET_URI, null) ?: return null
        val appSecret = prefs.getString(KEY_APP_SECRET, null) ?: return null
        if (!prefs.contains(KEY_APP_ID)) {
            return null
        }
        return ServerConfigImpl(
            slidUri = slidUri,
            slnetUri = slnetUri,
            appId = prefs.getLong(KEY_APP_ID, 0L),
            appSecret = appSecret,
        )
    }

    /**
     * Only a ServerConfigImpl carries values; any other config is not stored.
     */
    override fun setServerConfig(serverConfig: ServerConfig) {
        val config = serverConfig as? ServerConfigImpl ?: return
        // commit, because the process may be restarted right after the config is applied
        prefs.edit()
            .putString(KEY_SLID_URI, config.slidUri)
            .putString(KEY_SLNET_URI, config.slnetUri)
            .putLong(KEY_APP_ID, config.appId)
            .putString(KEY_APP_SECRET, config.appSecret)
            .commit()
    }

    override fun reset() {
        prefs.edit().clear().commit()
    }
}
