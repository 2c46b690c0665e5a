/*
 * Declares one check: whether Google Maps can be used on this device.
 */
package ru.bravania.app.feature.device

interface GooglePlayServiceManager {

    fun isGoogleMapsAvailable(): Boolean

}
