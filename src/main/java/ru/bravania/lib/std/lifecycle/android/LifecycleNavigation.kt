/*
 * Lets callers run an action against a NavController when asked.
 */
package ru.bravania.lib.std.lifecycle.android

import androidx.navigation.NavController

interface LifecycleNavigation {

    fun withNavController(action: (NavController) -> Unit)
}
