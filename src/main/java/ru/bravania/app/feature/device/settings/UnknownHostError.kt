package ru.bravania.app.feature.device.settings

/**
 * Singleton error for an unknown host, with one shared instance and no message.
 */
object UnknownHostError : Error()
