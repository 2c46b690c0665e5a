package ru.bravania.app.network

/**
 * Keeps the server config chosen on the configure-server screen.
 */
interface ServerConfigStorage {

    /**
     * Null while nothing is stored.
     */
    fun getServerConfig(): ServerConfig?

    fun setServerConfig(serverConfig: ServerConfig)

    /**
     * Forgets the stored config, so the built-in addresses apply again.
     */
    fun reset()
}
