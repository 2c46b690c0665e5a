/*
 * Sealed branch of DeviceInfoException; critical is true unless a subclass passes false or
 * overrides it.
 */
package ru.bravania.app.feature.deviceinfo

sealed class Exception constructor(open val critical: Boolean = true) : DeviceInfoException()
