/*
 * Exposes an observable route back stack and a back step that reports success.
 */
package ru.bravania.app.navigation

import kotlinx.coroutines.flow.StateFlow

interface BaseNavigator<T : BaseRoute> {
    val backStack: StateFlow<List<T>>

    fun navigateUp(): Boolean
}
