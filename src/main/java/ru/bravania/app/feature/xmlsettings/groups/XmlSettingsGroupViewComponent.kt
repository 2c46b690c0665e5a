/*
 * Dagger subcomponent exposing the group screen's view-model factory; its builder binds a group
 * name string before build.
 */
package ru.bravania.app.feature.xmlsettings.groups

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface XmlSettingsGroupViewComponent {

    val viewModelFactory: XmlGroupsViewModelFactory


    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun groupName(groupId: String): Builder

        fun build(): XmlSettingsGroupViewComponent
    }
}
