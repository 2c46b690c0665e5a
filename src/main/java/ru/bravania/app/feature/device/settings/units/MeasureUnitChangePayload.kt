/*
 * Declares the only change payload returned for updated unit rows.
 */
package ru.bravania.app.feature.device.settings.units

sealed class MeasureUnitChangePayload {
    object  None : MeasureUnitChangePayload()
}
