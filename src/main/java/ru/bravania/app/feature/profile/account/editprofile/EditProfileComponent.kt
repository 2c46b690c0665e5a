/*
 * Dagger subcomponent in ViewScope that hands out the edit-profile view model factory; its builder
 * needs no inputs.
 */
package ru.bravania.app.feature.profile.account.editprofile

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface EditProfileComponent {

    val viewModelFactory: EditProfileViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): EditProfileComponent
    }
}
