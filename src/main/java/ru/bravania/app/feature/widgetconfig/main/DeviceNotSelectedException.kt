/*
 * Thrown by getDeviceId when the app has no selected device.
 */
package ru.bravania.app.feature.widgetconfig.main

internal object DeviceNotSelectedException : Exception() {
    override fun toString() = "DeviceNotSelectedException"
}
