/*
 * Dagger subcomponent that builds a Gen6GroupPresenter; its builder takes two bound instances, a
 * device id and a group name, and both must be set before build().
 */
package ru.bravania.app.feature.xmlsettings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.support.Gen6GroupPresenter

@Subcomponent
interface XmlSettingsGroupViewComponent {

    fun buildPresenter(): Gen6GroupPresenter

    @Subcomponent.Builder
    interface Builder {

        fun build(): XmlSettingsGroupViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun groupName(groupName: String): Builder
    }
}
