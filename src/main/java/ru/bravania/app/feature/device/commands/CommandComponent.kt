/*
 * Dagger subcomponent in ViewScope that exposes the engine-start-minutes storage and three
 * view-model factories. Its builder must receive the editModeOnly flag before build.
 */
package ru.bravania.app.feature.device.commands

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.control.EmergencyCodeViewModelFactory

@ViewScope
@Subcomponent(modules = [CommandModule::class])
interface CommandComponent {
    val engineStartMinutesStorage: EngineStartMinutesStorage
    val viewModelFactory: CommandViewModelFactory
    val engineStartMinutesViewModelFactory: EngineStartMinutesViewModelFactory
    val emergencyCodeViewModelFactory: EmergencyCodeViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): CommandComponent

        /**
         * The flag is nullable and is bound as Boolean?, which CommandModule reads.
         */
        @BindsInstance
        fun editModeOnly(editModeOnly: Boolean?): Builder
    }
}
