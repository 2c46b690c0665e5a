package ru.bravania.sdk.xmlsettings.data

/**
 * Data-class exception, so two instances are equal when their messages match.
 */
data class NoAlternateWorkerFound(override val message: String): Exception()
