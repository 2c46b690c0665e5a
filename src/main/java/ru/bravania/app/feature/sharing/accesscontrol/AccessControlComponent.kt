/*
 * Dagger subcomponent in view scope whose builder takes no arguments; the access fragment builds
 * it only to obtain the view model factory.
 */
package ru.bravania.app.feature.sharing.accesscontrol

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/**
 * Subcomponent для главного экрана доступов.
 */
@Subcomponent
@ViewScope
interface AccessControlComponent {

    val viewModelFactory: AccessControlViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): AccessControlComponent
    }
}
