package ru.bravania.app.feature.device.settings

/**
 * Exception carrying a server description, and data-class equality compares only that description.
 */
data class ServerException(
    val description: String
) : Exception(false)
