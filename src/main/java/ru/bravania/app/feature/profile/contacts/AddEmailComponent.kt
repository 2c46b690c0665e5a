/*
 * Declares a Dagger subcomponent, scoped to a view, that supplies the add-email view model
 * factory.
 */
package ru.bravania.app.feature.profile.contacts

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AddEmailComponent {

    fun getViewModelFactory(): AddEmailViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): AddEmailComponent
    }

}
