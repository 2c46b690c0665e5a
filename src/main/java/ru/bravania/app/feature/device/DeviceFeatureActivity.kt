package ru.bravania.app.feature.device

import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator

private const val TAG = "DeviceFeatureActivity"

private const val REQUEST_NOTIFICATIONS_PERMISSION: Int = 30287

/**
 * Throws ClassCastException if called on any activity that isn't a DeviceFeatureActivity.
 */
val FragmentActivity.deviceFeatureComponent: DeviceFeatureComponent
    get() = (this as DeviceFeatureActivity).featureComponent

/**
 * Any other destination type throws, so a new navigator kind has to be added here.
 */
private fun NavDestination.toText(): CharSequence? =
    when (this) {
        is NavGraph -> label
        is FragmentNavigator.Destination -> className
        is ActivityNavigator.Destination -> label
        else -> throw IllegalStateException("unexpected destination: $this")
    }

private fun NavDestination.isMainNavFragment() =
    when (id) {
        R.id.controlFragment, R.id.historyFragment, R.id.visionFragment, R.id.ratingFragment,
        R.id.settingsFragment -> true
        else -> false
    }
