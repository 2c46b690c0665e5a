/*
 * Builds the navigation action from the support screen to the reserve channel screen; the private
 * constructor leaves only the companion factory usable.
 */
package ru.bravania.app.feature.appsupport.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.bravania.app.feature.appsupport.R

class AppSupportFragmentDirections private constructor() {
    companion object {
        fun actionAppSupportFragmentToReserveChannelFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appSupportFragment_to_reserveChannelFragment)
    }
}
