/*
 * Flags which optional map layers are available; isEmpty is true only when all three are false.
 */
package ru.bravania.app.feature.device.map

data class ItemAvailableLayers(
    val parking: Boolean = false,
    val traffic: Boolean = false,
    val geofences: Boolean = false
) {
    fun isEmpty() = !(parking || traffic || geofences)
}
