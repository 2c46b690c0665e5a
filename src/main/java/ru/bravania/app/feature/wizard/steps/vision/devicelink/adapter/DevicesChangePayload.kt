/*
 * Marker payload returned by the diff callback for every changed device row.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter

sealed class DevicesChangePayload {
    object None : DevicesChangePayload()
}
