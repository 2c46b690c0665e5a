/*
 * Dagger subcomponent in view scope that takes the device language as a bound String and exposes
 * the personalization view model factory built from it.
 */
package ru.bravania.app.feature.device.settings.personalization

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface PersonalizationComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance fun locale(locale: String): Builder

        fun build(): PersonalizationComponent
    }

    val viewModelFactory: PersonalizationViewModelFactory
}
