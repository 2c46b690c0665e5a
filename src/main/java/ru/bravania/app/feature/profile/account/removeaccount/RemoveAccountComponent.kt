/*
 * Dagger subcomponent in view scope that exposes the remove-account view model factory. It is
 * created through its Builder, which takes no inputs.
 */
package ru.bravania.app.feature.profile.account.removeaccount

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface RemoveAccountComponent {

    val viewModelFactory: RemoveAccountViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): RemoveAccountComponent
    }
}
