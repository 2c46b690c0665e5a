/*
 * Keeps a route back stack in a MutableStateFlow and exposes it read-only. Subclasses push routes
 * through the protected navigate overloads, and navigateUp pops one.
 */
package ru.bravania.app.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseNavigatorImpl<T : BaseRoute>(
    backStack: List<T>
) : BaseNavigator<T> {

    private val backStackInternal = MutableStateFlow(backStack)
    override val backStack: StateFlow<List<T>> = backStackInternal.asStateFlow()

    protected fun navigate(route: T) {
        backStackInternal.value = backStackInternal.value + route
    }

    protected fun navigate(route: List<T>) {
        backStackInternal.value = backStackInternal.value + route
    }

    protected fun navigate(vararg route: T) {
        backStackInternal.value = backStackInternal.value + route
    }

    override fun navigateUp(): Boolean {
        // The root is never popped. For example, [A, B] becomes [A] and returns true, while [A] or
        // an empty stack stays unchanged and returns false.
        return if (backStack.value.size > 1) {
            backStackInternal.value = backStackInternal.value.dropLast(1)
            true
        } else {
            false
        }
    }
}
