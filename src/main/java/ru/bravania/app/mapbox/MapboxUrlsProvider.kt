/*
 * Supplies the style and tile URLs the map layers load from.
 */
package ru.bravania.app.mapbox

interface MapboxUrlsProvider {

    val defaultThemeStyleUrl: String

    val darkThemeStyleUrl: String

    val trafficLayerTilesUrl: String

    val parkingsLayerTilesUrl: String
}
