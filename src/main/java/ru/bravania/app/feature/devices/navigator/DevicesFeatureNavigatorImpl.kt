/*
 * Implements DevicesFeatureNavigator on top of BaseFeatureNavigator. Each method wraps a single
 * featureNavigator call in withRunningFeature and passes that block's receiver on as the running
 * feature.
 */
package ru.bravania.app.feature.devices.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog

/**
 * Passed to the base-class constructor and also used for the debug log in navigateToDevice.
 */
private const val TAG = "DevicesFeatureNavigator"

class DevicesFeatureNavigatorImpl(context: Context)
    : BaseFeatureNavigator(context, TAG), DevicesFeatureNavigator {

    override fun navigateToAppSettings() {
        withRunningFeature { featureNavigator.navigateToAppSettings(this) }
    }

    override fun navigateToDevice() = withRunningFeature {
        // This is the only method here that logs the receiver before it navigates.
        SLog.d(TAG,"[navigateToDevice] runningFeature: %s", this)
        // Unlike the other calls, this passes the root destination and three true flags (clearTop,
        // finish, requestPermission).
        featureNavigator.navigateToDevice(this, FeatureDestination.Device.Root, true, true, true)
    }

    override fun navigateToWizard() {
        withRunningFeature { featureNavigator.navigateToWizard(this) }
    }

    override fun navigateToLockSettings() {
        withRunningFeature { featureNavigator.navigateToLockSettings(this) }
    }
}
