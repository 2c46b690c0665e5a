/*
 * Error the serial manager reports when connecting or reading fails.
 */
package ru.bravania.app.ble

class CannotConnectToDeviceException(override val message: String? = "") : Exception()
