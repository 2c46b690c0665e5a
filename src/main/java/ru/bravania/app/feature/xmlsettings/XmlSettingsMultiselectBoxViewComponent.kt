/*
 * Dagger subcomponent that builds a Gen6MultiSelectBoxPresenter; its builder must receive a device
 * id before build(), and that id can then be injected as a Long.
 */
package ru.bravania.app.feature.xmlsettings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.support.Gen6MultiSelectBoxPresenter

@Subcomponent
interface XmlSettingsMultiselectBoxViewComponent {

    fun buildPresenter(): Gen6MultiSelectBoxPresenter

    @Subcomponent.Builder
    interface Builder {

        fun build(): XmlSettingsMultiselectBoxViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
