/*
 * Builds a per-view graph in which the Properties passed to the builder become injectable, then
 * hands out the main and help view model factories. viewProperties() must be called before
 * build(), since Dagger requires every bound instance.
 */
package ru.bravania.app.servicemessage

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.servicemessage.model.Properties

/**
 * Dagger component for the service message view
 */
@Subcomponent
@ViewScope
interface ServiceMessageComponent {

    val viewModelFactory: ServiceMessageViewModelFactory

    val helpViewModelFactory: ServiceMessageHelpViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun viewProperties(properties: Properties): Builder

        fun build(): ServiceMessageComponent
    }
}
