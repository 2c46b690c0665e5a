// Stand-in for the remote config service (a server that can't be reached here) behind the RuStore,
// Firebase and AppGallery Connect remote config stand-ins. It holds no config until a test or a run
// publishes one: a test through publish, a run through the system property remoteconfig.values (a
// properties file of key=value lines). Each stand-in serves the published config on its next fetch;
// the app's own parsers read the values.
package ru.bravania.stubremoteconfig

import java.io.File
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

object RemoteConfigServer {

    private val published = ConcurrentHashMap<String, String>()

    init {
        System.getProperty("remoteconfig.values")?.let { path ->
            val properties = Properties().apply { File(path).reader().use { load(it) } }
            properties.stringPropertyNames().forEach { published[it] = properties.getProperty(it) }
        }
    }

    fun publish(values: Map<String, String>) {
        published.putAll(values)
    }

    fun clear() {
        published.clear()
    }

    /** The published config, or null while none is published. */
    fun config(): Map<String, String>? = if (published.isEmpty()) null else HashMap(published)
}
