/*
 * Change payloads for indicator rows; None is the only case here.
 */
package ru.bravania.app.feature.device.control

sealed class IndicatorChangePayload {
    object None : IndicatorChangePayload()
}
