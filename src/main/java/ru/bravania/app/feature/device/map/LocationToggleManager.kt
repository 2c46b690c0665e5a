/*
 * Reports whether the device's location provider is currently enabled.
 */
package ru.bravania.app.feature.device.map

interface LocationToggleManager {

    fun isLocationProviderEnabled(): Boolean

}
