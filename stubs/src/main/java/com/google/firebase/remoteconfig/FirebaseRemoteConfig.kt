// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry
// reached here does not serve. Only the members the app calls are here. fetchAndActivate activates
// the config published on the stand-in server (ru.bravania.stubremoteconfig); keys it lacks read the
// defaults given.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser
import ru.bravania.stubremoteconfig.RemoteConfigServer

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    /**
     * Reads a defaults XML resource: entry elements, each with a key and a value.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        defaults.putAll(parseDefaults(FirebaseApp.getInstance().applicationContext, resourceId))
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)

    /**
     * Activates the config published on the stand-in server; true when that changed a value.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = RemoteConfigServer.config().orEmpty()
        val changed = fetched.any { (key, value) -> activated[key] != value }
        activated.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.trim()?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    private fun value(key: String): String? = activated[key] ?: defaults[key]

    companion object {

        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance

        private fun parseDefaults(context: Context, resourceId: Int): Map<String, String> {
            val result = HashMap<String, String>()
            val parser = context.resources.getXml(resourceId)
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text.trim()
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            key?.let { result[it] = value ?: "" }
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                parser.next()
            }
            parser.close()
            return result
        }
    }
}
