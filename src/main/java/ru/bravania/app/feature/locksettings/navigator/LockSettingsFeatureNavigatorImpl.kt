/*
 * Handles navigation for the lock settings feature through BaseFeatureNavigator, which passes the
 * nav controller and the running activity to callbacks. Moves inside the feature go through the
 * nav controller. Leaving the feature goes through featureNavigator to the security settings
 * screen. The back and finish calls close the running activity.
 */
package ru.bravania.app.feature.locksettings.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.locksettings.R
import ru.bravania.app.feature.locksettings.pin.SetPinLockFragmentDirections
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog

class LockSettingsFeatureNavigatorImpl(context: Context) : BaseFeatureNavigator(
    context = context,
    tag = "LockSettingsNavigator"
), LockSettingsFeatureNavigator {

    override fun navigateToSetPatternLockSettings() {
        withNavController { navController ->
            with (navController.currentDestination?.id) {
                // This action exists only on the PIN screen. From any other destination, including
                // a null one, nothing navigates and the state is reported instead.
                if (this == R.id.setPinLockFragment) {
                    navigateIfExists(
                        navController = navController,
                        action = SetPinLockFragmentDirections
                            .actionSetPinLockFragmentToSetPatternLockFragment()
                    )
                } else {
                    SLog.report("[LockSettingsNavigator.navigateToSetPatternLockSettings] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Opens the app access section of security settings, using the running activity as the
     * context.
     */
    override fun navigateUpToSecuritySettings() {
        withRunningFeature { activity ->
            featureNavigator.navigateToSecuritySettings(
                context = activity,
                destination = FeatureDestination.Security.AppAccess
            )
        }
    }

    override fun navigateUp() {
        withNavController { navController ->
            if (navController.popBackStack().not()) {
                withRunningFeature { activity ->
                    activity.finish()
                }
            }
        }
    }

    /**
     * Closes the activity directly and leaves the back stack as it is.
     */
    override fun finish() {
        withRunningFeature { activity ->
            activity.finish()
        }
    }
}
