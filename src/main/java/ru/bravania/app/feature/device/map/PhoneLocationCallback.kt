/*
 * One callback method for each outcome of phone location access: accepted or denied.
 */
package ru.bravania.app.feature.device.map

interface PhoneLocationCallback {
    fun onPhoneLocationAccepted()
    fun onPhoneLocationDenied()
}
