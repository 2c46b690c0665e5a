/*
 * Single marker payload returned for every indicator change.
 */
package ru.bravania.app.feature.device.control

sealed class ReedIndicatorChangePayload {
    object None: ReedIndicatorChangePayload()
}
