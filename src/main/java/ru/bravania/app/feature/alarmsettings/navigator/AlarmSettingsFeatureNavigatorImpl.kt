/*
 * Reuses the base navigator for this feature's routes, seeded with a given back stack.
 */
package ru.bravania.app.feature.alarmsettings.navigator

import ru.bravania.app.navigation.BaseNavigatorImpl

class AlarmSettingsFeatureNavigatorImpl(
    backStack: List<AlarmSettingsFeatureRoute>,
) : BaseNavigatorImpl<AlarmSettingsFeatureRoute>(backStack),
    AlarmSettingsFeatureNavigator
