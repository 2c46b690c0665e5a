/*
 * Sealed root for device-code errors; the read, write and access-denied singletons extend it.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

sealed class DeviceCodesError
