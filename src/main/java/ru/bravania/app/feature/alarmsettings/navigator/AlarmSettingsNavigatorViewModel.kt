/*
 * Supplies the base navigator view model with this feature's route serializer, a one-entry
 * starting stack, and a factory that builds the navigator from a stack.
 */
package ru.bravania.app.feature.alarmsettings.navigator

import androidx.lifecycle.SavedStateHandle

import kotlinx.serialization.KSerializer

import ru.bravania.app.navigation.BaseNavigatorViewModel

class AlarmSettingsNavigatorViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseNavigatorViewModel<AlarmSettingsFeatureNavigator, AlarmSettingsFeatureRoute>(savedStateHandle) {

    /**
     * The generated serializer for the sealed type handles every route subtype.
     */
    override fun getSerializer(): KSerializer<AlarmSettingsFeatureRoute> = AlarmSettingsFeatureRoute.serializer()

    override fun getInitialStack(): List<AlarmSettingsFeatureRoute> {
        return listOf(
            AlarmSettingsFeatureRoute.Alarms
        )
    }

    override fun createNavigator(initialStack: List<AlarmSettingsFeatureRoute>): AlarmSettingsFeatureNavigator {
        return AlarmSettingsFeatureNavigatorImpl(initialStack)
    }
}
