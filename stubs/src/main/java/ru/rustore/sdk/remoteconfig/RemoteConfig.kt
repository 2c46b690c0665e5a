// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. A fetch serves the config published
// on the stand-in server (ru.bravania.stubremoteconfig); while none is, it fails as an unreachable
// service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

/**
 * Config values by key; reading a missing key throws RemoteConfigCastException.
 */
class RemoteConfig(private val values: Map<String, String>) {

    fun containsKey(key: String): Boolean = values.containsKey(key)

    fun getString(key: String): String = value(key)

    fun getBoolean(key: String): Boolean = when (value(key).lowercase()) {
        "true" -> true
        "false" -> false
        else -> throw RemoteConfigException.RemoteConfigCastException("$key is no boolean")
    }

    fun getLong(key: String): Long = value(key).toLongOrNull()
        ?: throw RemoteConfigException.RemoteConfigCastException("$key is no long")

    private fun value(key: String): String = values[key]
        ?: throw RemoteConfigException.RemoteConfigCastException("no value for $key")

    override fun toString(): String = "RemoteConfig($values)"
}
