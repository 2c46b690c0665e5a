package ru.bravania.app.feature.device.settings

/**
 * Singleton exception in this package, separate from java.net.UnknownHostException.
 */
object UnknownHostException : Exception()
