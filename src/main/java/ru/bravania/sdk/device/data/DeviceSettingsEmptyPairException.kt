/*
 * Exception carrying a caller-supplied message through the overridden message property.
 */
package ru.bravania.sdk.device.data

class DeviceSettingsEmptyPairException(override val message: String): Exception()
