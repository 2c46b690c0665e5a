package ru.bravania.lib.remoteconfig.rustore.prefs

/**
 * Storage for caching Rustore remote config params.
 */
interface ConfigStorage {

    /**
     * @param configData [Map] of Rustore config params
     */
    fun setConfigData(configData: Map<String, String>)

    /**
     * @return [Map] of Rustore config params
     */
    fun getConfigData(): Map<String, String>?

    /**
     * @param ts Config update timestamp millis
     */
    fun setConfigUpdateTs(ts: Long)

    /**
     * @return Config update timestamp millis
     */
    fun getConfigUpdateTs(): Long?
}
