/*
 * View-scoped Dagger subcomponent whose builder takes no arguments and whose only exposed binding
 * is the change-owner view model factory.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ChangeOwnerComponent {

    val viewModelFactory: ChangeOwnerViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): ChangeOwnerComponent
    }
}
