/*
 * Routes of the app support feature, each a singleton object. The navigator view model passes this
 * interface's generated serializer to its base class.
 */
package ru.bravania.app.feature.appsupport.navigator

import kotlinx.serialization.Serializable
import ru.bravania.app.navigation.BaseRoute

@Serializable
sealed interface AppSupportFeatureRoute : BaseRoute {
    @Serializable
    data object AppSupport : AppSupportFeatureRoute

    @Serializable
    data object ReserveChannel : AppSupportFeatureRoute
}
