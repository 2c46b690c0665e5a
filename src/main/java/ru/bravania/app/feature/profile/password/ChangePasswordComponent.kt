/*
 * A Dagger subcomponent in view scope whose only product is the change-password view-model
 * factory.
 */
package ru.bravania.app.feature.profile.password

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ChangePasswordComponent {
    val viewModelFactory: ChangePasswordViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ChangePasswordComponent
    }
}
