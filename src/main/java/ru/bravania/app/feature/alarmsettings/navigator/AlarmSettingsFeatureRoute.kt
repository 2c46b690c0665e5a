/*
 * Declares this feature's routes as a serializable sealed set, whose only member is Alarms.
 */
package ru.bravania.app.feature.alarmsettings.navigator

import kotlinx.serialization.Serializable

import ru.bravania.app.navigation.BaseRoute

@Serializable
sealed interface AlarmSettingsFeatureRoute : BaseRoute {

    @Serializable
    data object Alarms : AlarmSettingsFeatureRoute
}
