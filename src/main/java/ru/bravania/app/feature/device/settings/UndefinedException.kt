package ru.bravania.app.feature.device.settings

/**
 * Exception whose message comes from the constructor value, which may be null.
 */
data class UndefinedException(
    override val message: String?
) : Exception()
