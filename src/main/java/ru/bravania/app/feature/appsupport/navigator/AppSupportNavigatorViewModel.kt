package ru.bravania.app.feature.appsupport.navigator

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.KSerializer
import ru.bravania.app.navigation.BaseNavigatorViewModel

class AppSupportNavigatorViewModel(savedStateHandle: SavedStateHandle) :
    BaseNavigatorViewModel<AppSupportFeatureNavigator, AppSupportFeatureRoute>(savedStateHandle) {

    /**
     * The sealed interface's generated serializer covers every AppSupportFeatureRoute subtype.
     */
    override val serializer: KSerializer<AppSupportFeatureRoute>
        get() = AppSupportFeatureRoute.serializer()

    /**
     * The getter builds a fresh list on each access, always starting at AppSupport.
     */
    override val initialStack: List<AppSupportFeatureRoute>
        get() = listOf(AppSupportFeatureRoute.AppSupport)

    override fun createNavigator(initialStack: List<AppSupportFeatureRoute>): AppSupportFeatureNavigator {
        return AppSupportFeatureNavigatorImpl(backStack = initialStack)
    }
}
