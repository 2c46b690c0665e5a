/*
 * Dagger subcomponent that builds a Gen6SettingsPresenter; its builder must receive a device id
 * before build(), and that id can then be injected as a Long.
 */
package ru.bravania.app.feature.xmlsettings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.support.Gen6SettingsPresenter

@Subcomponent
interface XmlSettingsFeatureViewComponent {

    fun buildPresenter(): Gen6SettingsPresenter

    @Subcomponent.Builder
    interface Builder {

        fun build(): XmlSettingsFeatureViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
