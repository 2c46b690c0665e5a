/*
 * Holds which of the three map providers are visible, the chosen map name and a global enable
 * flag. default() starts with no map chosen and maps enabled.
 */
package ru.bravania.app.feature.device.map.model

/** Набор картографических доступных для отображения и выбранная карта. */
data class ItemMapTypes(
    val google: ItemMapType,
    val yandex: ItemMapType,
    val mapbox: ItemMapType,
    val mapName: MapName,
    val mapsEnabled: Boolean
) {
    /**
     * True only when exactly one provider is visible. For example, google and mapbox visible gives
     * false, and none visible also gives false.
     */
    fun isOnlyOneMapVisible(): Boolean = (google.visible && !yandex.visible && !mapbox.visible) ||
            (!google.visible && yandex.visible && !mapbox.visible) ||
            (!google.visible && !yandex.visible && mapbox.visible)        

    companion object {
        // Each provider is built with both constructor flags false.
        fun default() = ItemMapTypes(
            google = ItemMapType(false, false),
            yandex = ItemMapType(false, false),
            mapbox = ItemMapType(false, false),
            mapName = MapName.NONE,
            mapsEnabled = true)
    }

}
