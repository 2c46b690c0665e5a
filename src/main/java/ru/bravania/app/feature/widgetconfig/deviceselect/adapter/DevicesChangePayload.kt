/*
 * Payload marker for changed device rows; None carries no detail.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect.adapter

sealed class DevicesChangePayload {
    object None : DevicesChangePayload()
}
