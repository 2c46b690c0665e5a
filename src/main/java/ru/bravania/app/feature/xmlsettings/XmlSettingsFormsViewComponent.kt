/*
 * Dagger subcomponent that builds a Gen6FormsPresenter; its builder must receive a device id
 * before build(), and that id can then be injected as a Long.
 */
package ru.bravania.app.feature.xmlsettings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.support.Gen6FormsPresenter

@Subcomponent
interface XmlSettingsFormsViewComponent {

    fun buildPresenter(): Gen6FormsPresenter

    @Subcomponent.Builder
    interface Builder {

        fun build(): XmlSettingsFormsViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
