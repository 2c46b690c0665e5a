/*
 * Dagger subcomponent in view scope. Its builder takes a ConfirmationData instance before build,
 * and the component exposes the ConfirmationViewModelFactory created from that graph.
 */
package ru.bravania.app.feature.profile.confirm

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.profile.confirm.model.ConfirmationData

@ViewScope
@Subcomponent
interface ConfirmationViewComponent {

    val viewModelFactory: ConfirmationViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun confirmationData(confirmationData: ConfirmationData): Builder

        fun build(): ConfirmationViewComponent
    }
}
