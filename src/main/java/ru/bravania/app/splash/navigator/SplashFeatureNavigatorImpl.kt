/*
 * Starts one feature screen from the splash activity with a fade, then finishes that activity.
 * Each method builds an intent for its feature's Root destination and passes the getFadeAnim
 * options as the start bundle.
 */
package ru.bravania.app.splash.navigator

import android.app.Activity
import ru.bravania.app.feature.authComponentIntent
import ru.bravania.app.feature.deviceComponentIntent
import ru.bravania.app.feature.devicesComponentIntent
import ru.bravania.app.navigation.FeatureDestination

class SplashFeatureNavigatorImpl(
    private val activity: Activity,
) : SplashFeatureNavigator {

    override fun navigateToAuth() {
        activity.startActivity(
            authComponentIntent(activity, FeatureDestination.Auth.Root),
            activity.getFadeAnim().toBundle()
        )
        // Runs after startActivity, so the splash is removed only once the fade transition
        // completes and does not stay on the back stack.
        activity.finishAfterTransition()
    }

    override fun navigateToDevice() {
        activity.startActivity(
            deviceComponentIntent(activity, FeatureDestination.Device.Root),
            activity.getFadeAnim().toBundle()
        )
        activity.finishAfterTransition()
    }

    override fun navigateToDevices() {
        activity.startActivity(
            devicesComponentIntent(activity, FeatureDestination.Devices.Root),
            activity.getFadeAnim().toBundle()
        )
        activity.finishAfterTransition()
    }
}
