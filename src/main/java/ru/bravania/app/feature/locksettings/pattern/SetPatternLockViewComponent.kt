/*
 * Dagger subcomponent in view scope that supplies the set-pattern view model factory, created only
 * through its builder.
 */
package ru.bravania.app.feature.locksettings.pattern

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface SetPatternLockViewComponent {

    fun getViewModelFactory(): SetPatternLockViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): SetPatternLockViewComponent
    }
}
