package ru.bravania.app.feature.device.map

/**
 * The Boolean tells callers whether a clipboard was reachable.
 */
interface CoordinatesCopyManager {

    /**
     * Copy coordinates to clipboard.
     *
     * @param lat The latitude.
     * @param lng The longitude.
     * @return `true` if copying was available. Otherwise `false`.
     */
    fun copy(lat: Double, lng: Double): Boolean
}
