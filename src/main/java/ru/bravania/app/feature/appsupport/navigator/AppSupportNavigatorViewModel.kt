/*
 * Gives the base navigator view model, which is built with the SavedStateHandle, the three pieces
 * it asks for: the route serializer, a starting stack and a factory that wraps a stack in
 * AppSupportFeatureNavigatorImpl.
 */
package ru.bravania.app.feature.appsupport.navigator

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.KSerializer
import ru.bravania.app.navigation.BaseNavigatorViewModel

class AppSupportNavigatorViewModel(savedStateHandle: SavedStateHandle) :
    BaseNavigatorViewModel<AppSupportFeatureNavigator, AppSupportFeatureRoute>(savedStateHandle) {

    override fun getSerializer(): KSerializer<AppSupportFeatureRoute> = AppSupportFeatureRoute.serializer()

    /**
     * Builds a fresh list on each call, always starting at AppSupport.
     */
    override fun getInitialStack(): List<AppSupportFeatureRoute> = listOf(AppSupportFeatureRoute.AppSupport)

    /**
     * The stack received here becomes the navigator's back stack unchanged.
     */
    override fun createNavigator(initialStack: List<AppSupportFeatureRoute>): AppSupportFeatureNavigator {
        return AppSupportFeatureNavigatorImpl(backStack = initialStack)
    }
}
