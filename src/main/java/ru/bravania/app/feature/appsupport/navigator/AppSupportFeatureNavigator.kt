/*
 * Extends the base navigator over app support routes with one call that opens the reserve channel.
 */
package ru.bravania.app.feature.appsupport.navigator

import ru.bravania.app.navigation.BaseNavigator

interface AppSupportFeatureNavigator : BaseNavigator<AppSupportFeatureRoute> {
    fun navigateToReserveChannel()
}
