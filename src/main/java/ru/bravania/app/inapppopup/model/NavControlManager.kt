/*
 * Forwards navigation destination changes to a replaceable callback, but only for destinations
 * whose ids are in views.
 */
package ru.bravania.app.inapppopup.model

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavControlManager(val views : Set<Int>) {
    var callback : (Int, NavDestination?) -> Unit = { _, _ -> }

    /**
     * Lazy, so the same listener instance is reused and can be both added and removed.
     */
    val listener by lazy {
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            val viewId = views.firstOrNull { it == destination.id }
            if (viewId != null) {
                callback(viewId, controller.currentDestination)
            }
        }
    }
}
