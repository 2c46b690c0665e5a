package ru.bravania.app.feature.profile.contacts

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/**
 * Dagger view-scoped subcomponent that the fragment builds to obtain its AddPhoneViewModelFactory.
 */
@ViewScope
@Subcomponent
interface AddPhoneViewComponent {
    val viewModelFactory: AddPhoneViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): AddPhoneViewComponent
    }
}
