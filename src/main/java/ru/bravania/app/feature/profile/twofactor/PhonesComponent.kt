/*
 * Dagger subcomponent scoped to ViewScope that supplies PhonesViewModelFactory; its builder takes
 * no inputs.
 */
package ru.bravania.app.feature.profile.twofactor

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface PhonesComponent {
    fun getViewModelFactory(): PhonesViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): PhonesComponent
    }
}
