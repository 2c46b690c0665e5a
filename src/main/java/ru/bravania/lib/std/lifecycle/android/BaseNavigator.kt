package ru.bravania.lib.std.lifecycle.android

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class BaseNavigator(
    private val activity: BaseActivity,
) {

    /**
     * Looked up on each access from the nav host fragment, which holds its controller from its own
     * onCreate (in the activity's setContentView), before the host has a view; null while there is
     * no nav host yet.
     */
    val navController: NavController?
        get() = activity.navHostId?.let { navHostId ->
            runCatching { (activity.supportFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController }.getOrNull()
        }
}
