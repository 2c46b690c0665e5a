/*
 * Dagger component that builds the settings graph from a SettingsRepository and a Scheduler
 * supplied by the caller, and exposes one SettingsInteractor per component instance. The Builder
 * must receive both instances before build().
 */
package ru.bravania.sdk.settings

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.SettingsRepository

@SettingsSdkScope
@Component(modules = [SettingsSdkModule::class])
interface SettingsSdkComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun repository(repository: SettingsRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): SettingsSdkComponent
    }

    fun getSettingsInteractor(): SettingsInteractor
}
