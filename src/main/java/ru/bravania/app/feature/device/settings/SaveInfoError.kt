package ru.bravania.app.feature.device.settings

/**
 * Singleton error marking a failed save of device info, without message.
 */
object SaveInfoError : Error()
