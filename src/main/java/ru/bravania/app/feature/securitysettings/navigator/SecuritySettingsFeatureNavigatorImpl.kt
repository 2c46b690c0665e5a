/*
 * Implements the security settings navigator on top of BaseFeatureNavigator, whose
 * withNavController and withRunningFeature blocks supply the receiver each method works on. Lock
 * type navigation only runs from the app access screen. From any other destination it reports a
 * SecuritySettingsFeatureNavException through SLog and does not navigate. PIN and pattern creation
 * hand off to featureNavigator's lock settings flow, each with its own destination.
 */
package ru.bravania.app.feature.securitysettings.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.securitysettings.access.AppAccessFragmentDirections
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog

private const val TAG = "SecuritySettingsFeatureNavigatorImpl"

/**
 * Wraps the text in SecuritySettingsFeatureNavException, so SLog.report receives a Throwable and
 * not a plain string.
 */
private fun SLog.report(message: String) = report(SecuritySettingsFeatureNavException(message))

class SecuritySettingsFeatureNavigatorImpl(
    context: Context
) : BaseFeatureNavigator(context, TAG), SecuritySettingsFeatureNavigator {

    override fun navigateToLockType() = withNavController {
        // A null current destination also falls to the else branch and is reported.
        when (currentDestination?.id) {
            R.id.appAccessFragment -> navigateIfExists(
                this,
                AppAccessFragmentDirections.actionAppAccessFragmentToLockTypeFragment()
            )
            else -> SLog.report("[SecuritySettingsFeatureNavigatorImpl.navigateToLockType] unexpected destination: $currentDestination")
        }
    }

    override fun navigateToPinCreation() = withRunningFeature {
        SLog.v(TAG, "[navigateToPinCreation] runningFeature: %s", this)
        featureNavigator.navigateToLockSettings(this, destination = FeatureDestination.LockSettings.Pin)
    }

    override fun navigateToPatternCreation() = withRunningFeature {
        SLog.v(TAG, "[navigateToPatternCreation] runningFeature: %s", this)
        featureNavigator.navigateToLockSettings(this, destination = FeatureDestination.LockSettings.Pattern)
    }

    // The explicit this is the block's receiver, so the call goes to it and does not recurse into
    // this method.
    override fun navigateUp() = withNavController { this.navigateUp() }

    override fun navigateUpToAppAccess() = withNavController {
        // With inclusive false, every entry above appAccessFragment is popped and the app access
        // screen stays on top. navigateUp pops only one entry.
        popBackStack(R.id.appAccessFragment, false)
    }

}
