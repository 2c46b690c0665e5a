/*
 * Narrows the shared base navigator contract to this feature's routes only.
 */
package ru.bravania.app.feature.alarmsettings.navigator

import ru.bravania.app.navigation.BaseNavigator

interface AlarmSettingsFeatureNavigator:
    BaseNavigator<AlarmSettingsFeatureRoute>
