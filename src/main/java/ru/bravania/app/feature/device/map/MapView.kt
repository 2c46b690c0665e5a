/*
 * Contract for a map screen handling back presses, overlay clicks and close clicks.
 */
package ru.bravania.app.feature.device.map

interface MapView {
    fun onBackPressed(): Boolean

    fun onMapOverlayClick()

    interface OnCloseClickListener {
        fun onMapCloseClick(mapView: MapView)
    }
}
