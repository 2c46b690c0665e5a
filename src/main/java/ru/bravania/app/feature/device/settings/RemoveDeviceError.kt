package ru.bravania.app.feature.device.settings

/**
 * Singleton error marking a failed device removal, carrying no message.
 */
object RemoveDeviceError: Error()
