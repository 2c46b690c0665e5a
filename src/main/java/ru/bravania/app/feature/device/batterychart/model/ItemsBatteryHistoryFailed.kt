/*
 * Stateless singleton history result for failure; its toString override returns its name.
 */
package ru.bravania.app.feature.device.batterychart.model

object ItemsBatteryHistoryFailed : ItemsBatteryHistory() {
    override fun toString(): String = "ItemsBatteryHistoryFailed"
}
