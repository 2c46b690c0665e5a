/*
 * Declares the navigation calls the device-info feature's screens make: moves between its own
 * screens, exits to device screens elsewhere, and going back.
 */
package ru.bravania.app.feature.deviceinfo.navigator

import ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo

interface DeviceInfoFeatureNavigator {
    fun navigateToDevices()
    fun navigateToSimCards()
    fun navigateToDeviceCodes()

    fun navigateToStarlineDeviceInfo(starlineDeviceInfo: ItemStarlineDeviceInfo)
    fun navigateToDeviceTransfer()
    fun navigateToChangeOwnerOptions()
    fun navigateToChangeOwner()
    fun navigateUp()
}
