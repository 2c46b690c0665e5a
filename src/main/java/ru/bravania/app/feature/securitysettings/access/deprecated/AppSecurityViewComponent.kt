/*
 * Dagger subcomponent in view scope that only supplies the AppSecurityViewModelFactory and is
 * created through its nested Builder.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AppSecurityViewComponent {

    fun getViewModelFactory(): AppSecurityViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): AppSecurityViewComponent
    }
}
