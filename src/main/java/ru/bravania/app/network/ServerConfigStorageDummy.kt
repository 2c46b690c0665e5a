package ru.bravania.app.network

/**
 * Used where the server can't be chosen: nothing is stored, so the built-in addresses apply.
 */
object ServerConfigStorageDummy : ServerConfigStorage {

    override fun getServerConfig(): ServerConfig? = null

    override fun setServerConfig(serverConfig: ServerConfig) = Unit

    override fun reset() = Unit
}
