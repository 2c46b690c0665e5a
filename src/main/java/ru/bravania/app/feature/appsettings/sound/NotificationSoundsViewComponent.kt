/*
 * Dagger subcomponent in view scope that supplies the fragment with its
 * NotificationSoundsViewModelFactory.
 */
package ru.bravania.app.feature.appsettings.sound

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface NotificationSoundsViewComponent {

    val viewModelFactory: NotificationSoundsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): NotificationSoundsViewComponent
    }
}
