/*
 * Sealed branch of DeviceInfoException; unlike Exception it has no critical flag.
 */
package ru.bravania.app.feature.deviceinfo

sealed class Error : DeviceInfoException()
