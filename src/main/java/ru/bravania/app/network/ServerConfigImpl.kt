package ru.bravania.app.network

/**
 * @param slidUri address of the slid service, ending with '/'.
 * @param slnetUri address of the slnet service, ending with '/'.
 */
data class ServerConfigImpl(
    val slidUri: String,
    val slnetUri: String,
    val appId: Long,
    val appSecret: String,
) : ServerConfig
