package ru.bravania.app.feature.device.settings.ble

/**
 * Thrown when the device manufacturer cannot be obtained.
 */
class CannotGetManufacturerException : Exception()
