/*
 * Callback interface that characteristic rows use to report a tapped vehicle item.
 */
package ru.bravania.app.feature.device.vehicles

interface CharacteristicsListener {

    fun onCharacteristicClick(item: ItemVehicleUI)

}
