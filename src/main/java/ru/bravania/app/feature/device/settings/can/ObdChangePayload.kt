/*
 * Sealed payload for OBD list changes, with the single object case None.
 */
package ru.bravania.app.feature.device.settings.can

sealed class ObdChangePayload {
    object None : ObdChangePayload()
}
