/*
 * Turns the two option clicks into navigation: an unknown new owner leads to the change-owner
 * screen, and a known one leads to device transfer.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator
import ru.bravania.lib.std.mvvm.BaseViewModel

class ChangeOwnerOptionsViewModel internal constructor(
    private val navigator: DeviceInfoFeatureNavigator
) : BaseViewModel() {

    fun onNewOwnerUnknownClick() = navigator.navigateToChangeOwner()

    fun onNewOwnerKnownClick() = navigator.navigateToDeviceTransfer()
}
