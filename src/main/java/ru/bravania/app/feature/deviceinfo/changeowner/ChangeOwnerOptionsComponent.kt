/*
 * View-scoped Dagger subcomponent whose argument-free builder yields the factory for the
 * change-owner options view model.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ChangeOwnerOptionsComponent {

    val viewModelFactory: ChangeOwnerOptionsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): ChangeOwnerOptionsComponent
    }
}
