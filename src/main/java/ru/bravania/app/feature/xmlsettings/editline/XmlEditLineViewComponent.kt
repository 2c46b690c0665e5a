/*
 * Dagger subcomponent exposing the factory; its builder binds the FieldInfo given at build time,
 * while the device id, interactor and scheduler must come from the parent graph.
 */
package ru.bravania.app.feature.xmlsettings.editline

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo

@Subcomponent
interface XmlEditLineViewComponent {

    fun getViewModelFactory(): EditLineViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun fieldInfo(fieldInfo: FieldInfo): Builder

        fun build(): XmlEditLineViewComponent
    }
}
