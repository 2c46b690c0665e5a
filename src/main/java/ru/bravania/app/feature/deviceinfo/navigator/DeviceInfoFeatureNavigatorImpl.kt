/*
 * Routes the device-info feature's screens. Each move inside the feature first checks that the nav
 * controller's current destination is the screen that owns the generated action. Otherwise it
 * reports a DeviceInfoFeatureNavException through SLog and does not navigate. The device info
 * screen leads to codes, Starline device info and change-owner options, and change-owner options
 * leads to device transfer and change owner. Leaving the feature goes through featureNavigator
 * with the activity from withRunningFeature.
 */
package ru.bravania.app.feature.deviceinfo.navigator

import android.content.Context

import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.deviceinfo.DeviceInfoFragmentDirections
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsFragmentDirections
import ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog

/**
 * Passed to BaseFeatureNavigator along with the context.
 */
private const val TAG = "DeviceInfoFeatureNavigator"

/**
 * Created only to be reported below, never thrown, so these reports carry their own exception
 * class.
 */
private class DeviceInfoFeatureNavException(message: String) : Throwable(message)

/**
 * Lets the guards below pass a plain message; it is wrapped in DeviceInfoFeatureNavException
 * before reaching SLog.report.
 */
private fun SLog.report(message: String) = report(DeviceInfoFeatureNavException(message))

internal class DeviceInfoFeatureNavigatorImpl internal constructor(context: Context) :
    BaseFeatureNavigator(context, TAG), DeviceInfoFeatureNavigator {

    /**
     * Leaves the feature for the devices screen via featureNavigator, using the activity supplied
     * by withRunningFeature.
     */
    override fun navigateToDevices() = withRunningFeature { activity ->
        featureNavigator.navigateToDevices(activity, true)
    }

    /**
     * Goes to the device feature's SimInfo destination via featureNavigator rather than this
     * feature's nav graph.
     */
    override fun navigateToSimCards() = withRunningFeature { activity ->
        featureNavigator.navigateToDeviceClearingNavStack(activity, FeatureDestination.Device.SimInfo)
    }

    override fun navigateToDeviceCodes() = withNavController { navController ->
        val currentDestination = navController.currentDestination?.id
        // The action belongs to deviceInfoFragment. From any other destination, or when
        // currentDestination is null and so the id is null, the call is reported and dropped.
        if (currentDestination != R.id.deviceInfoFragment) {
            SLog.report("[DeviceInfoFeatureNavigator.navigateToDeviceCodes] unexpected currentDestination: ${navController.currentDestination}")
            return@withNavController
        }
        navController.navigateIfExists(DeviceInfoFragmentDirections.actionDeviceInfoFragmentToDeviceCodesFragment())
    }

    /**
     * Same guard as navigateToDeviceCodes; the item travels as a Safe Args argument that
     * StarlineDeviceInfoFragment reads back through navArgs.
     */
    override fun navigateToStarlineDeviceInfo(starlineDeviceInfo: ItemStarlineDeviceInfo) = withNavController { navController ->
        val currentDestination = navController.currentDestination?.id
        if (currentDestination != R.id.deviceInfoFragment) {
            SLog.report("[DeviceInfoFeatureNavigator.navigateToStarlineDeviceInfo] unexpected currentDestination: ${navController.currentDestination}")
            return@withNavController
        }
        navController.navigateIfExists(DeviceInfoFragmentDirections.actionDeviceInfoFragmentToStarlineDeviceInfoFragment(starlineDeviceInfo))
    }

    override fun navigateToDeviceTransfer() = withNavController { navController ->
        val currentDestination = navController.currentDestination?.id
        // Transfer starts from changeOwnerOptionsFragment, so a call made while the device info
        // screen is shown, for example, is only reported.
        if (currentDestination != R.id.changeOwnerOptionsFragment) {
            SLog.report("[DeviceInfoFeatureNavigator.navigateToDeviceTransfer] unexpected currentDestination: ${navController.currentDestination}")
            return@withNavController
        }
        navController.navigateIfExists(ChangeOwnerOptionsFragmentDirections.actionChangeOwnerOptionsFragmentToDeviceTransferFragment())
    }

    override fun navigateToChangeOwnerOptions() = withNavController { navController ->
        val currentDestination = navController.currentDestination?.id
        // Change-owner options opens from the device info screen only.
        if (currentDestination != R.id.deviceInfoFragment) {
            SLog.report("[DeviceInfoFeatureNavigator.navigateToChangeOwnerOptions] unexpected currentDestination: ${navController.currentDestination}")
            return@withNavController
        }
        navController.navigateIfExists(DeviceInfoFragmentDirections.actionDeviceInfoFragmentToChangeOwnerOptionsFragment())
    }

    override fun navigateToChangeOwner() = withNavController { navController ->
        val currentDestination = navController.currentDestination?.id
        // Same changeOwnerOptionsFragment guard as navigateToDeviceTransfer.
        if (currentDestination != R.id.changeOwnerOptionsFragment) {
            SLog.report("[DeviceInfoFeatureNavigator.navigateToChangeOwner] unexpected currentDestination: ${navController.currentDestination}")
            return@withNavController
        }
        navController.navigateIfExists(ChangeOwnerOptionsFragmentDirections.actionChangeOwnerOptionsFragmentToChangeOwnerFragment())
    }

    // Nothing left to pop: close the feature's activity instead
    override fun navigateUp() = withNavController { navController ->
        if (!navController.popBackStack()) withRunningFeature { activity -> activity.finish() }
    }
}
