package ru.bravania.lib.std.lifecycle.android

import androidx.navigation.NavController
import androidx.navigation.findNavController

class BaseNavigator(
    private val activity: BaseActivity,
) {

    /**
     * Resolved once on first access; a null result, including a failed lookup, is kept.
     */
    val navController: NavController? by lazy {
        activity.navHostId?.let { navHostId ->
            runCatching { activity.findNavController(navHostId) }.getOrNull()
        }
    }
}
