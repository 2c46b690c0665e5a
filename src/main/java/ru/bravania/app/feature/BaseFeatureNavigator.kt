package ru.bravania.app.feature

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import ru.bravania.app.getAppComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleManager

abstract class BaseFeatureNavigator(context: Context, private val tag: String) {

    /**
     * Null when the application is not a LifecycleApplication, and then withRunningFeature and
     * withNavController both do nothing.
     */
    private val lifecycleManager: LifecycleManager? =
        (context.applicationContext as? LifecycleApplication)?.lifecycleManager
    protected val featureNavigator: FeatureNavigator = context.getAppComponent().featureNavigator

    /**
     * The activity is handed both as the receiver and as the parameter, so callers may write
     * `withRunningFeature { finish() }` or `withRunningFeature { activity -> ... }`.
     */
    protected fun withRunningFeature(action: Activity.(Activity) -> Unit) {
        lifecycleManager?.withRunningFeature { activity -> activity.action(activity) }
    }

    /**
     * Same two forms as withRunningFeature: `withNavController { navigate(id) }` or
     * `withNavController { navController -> ... }`.
     */
    protected fun withNavController(action: NavController.(NavController) -> Unit) {
        lifecycleManager?.withNavController { navController -> navController.action(navController) }
    }

    /**
     * Checks the action against the current destination first, because NavController.navigate
     * throws for an unknown action. A missing action or a null destination is only logged.
     */
    protected fun NavController.navigateIfExists(action: NavDirections) {
        if (currentDestination?.getAction(action.actionId) != null) {
            navigate(action)
        } else {
            SLog.e(tag, "[navigateIfExists] currentDestination %s does not have action %s", currentDestination, action)
        }
    }

    /**
     * The same check for callers that pass the controller as an argument.
     */
    @JvmName("navigateIfExistsOn")
    protected fun navigateIfExists(navController: NavController, action: NavDirections) {
        navController.navigateIfExists(action)
    }
}
