/*
 * Wraps a single device row; equality and copying come from the data class.
 */
package ru.bravania.app.feature.devices

data class UserAgreementNotAccepted(
    val itemDevice: ItemDeviceList
)
