/*
 * Declares DetachDeviceError, a stateless singleton object that extends Error.
 */
package ru.bravania.app.feature.device.settings

object DetachDeviceError : Error()
