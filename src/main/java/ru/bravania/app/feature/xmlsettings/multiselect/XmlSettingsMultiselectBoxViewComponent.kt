/*
 * Dagger subcomponent that takes the FieldInfo of the field being edited and hands out the factory
 * that builds its multi-select view model.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo

@Subcomponent
interface XmlSettingsMultiselectBoxViewComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fieldInfo(fieldInfo: FieldInfo): Builder
        fun build(): XmlSettingsMultiselectBoxViewComponent
    }

    fun getViewModelFactory(): MultiSelectViewModelFactory
}
