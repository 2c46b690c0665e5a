/*
 * Implements the app support navigator on top of the given back stack. Opening the reserve channel
 * hands the ReserveChannel route to the inherited navigate.
 */
package ru.bravania.app.feature.appsupport.navigator

import ru.bravania.app.navigation.BaseNavigatorImpl

class AppSupportFeatureNavigatorImpl(
    backStack: List<AppSupportFeatureRoute>,
) : BaseNavigatorImpl<AppSupportFeatureRoute>(backStack), AppSupportFeatureNavigator {

    override fun navigateToReserveChannel() {
        navigate(AppSupportFeatureRoute.ReserveChannel)
    }
}
