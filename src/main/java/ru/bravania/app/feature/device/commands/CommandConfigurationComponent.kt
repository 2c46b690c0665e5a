/*
 * A Dagger subcomponent in view scope, built through its Builder, that exposes only the commands
 * configuration model factory.
 */
package ru.bravania.app.feature.device.commands

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface CommandConfigurationComponent {

    fun getViewModelFactory(): CommandConfigurationViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): CommandConfigurationComponent
    }
}
