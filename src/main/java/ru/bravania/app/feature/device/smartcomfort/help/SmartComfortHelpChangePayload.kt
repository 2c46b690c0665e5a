/*
 * Describes changes to the help screen; None, a singleton, is the only case.
 */
package ru.bravania.app.feature.device.smartcomfort.help

sealed class SmartComfortHelpChangePayload {
    object None : SmartComfortHelpChangePayload()
}
