/*
 * Sealed root for error events shown as a dialog; when critical, true by default, closing it
 * leaves the screen.
 */
package ru.bravania.app.feature.device.settings

sealed class Exception(
    open val critical: Boolean = true
) : DeviceInfoException()
