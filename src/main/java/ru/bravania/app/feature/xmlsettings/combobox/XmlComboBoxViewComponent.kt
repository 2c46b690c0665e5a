/*
 * Dagger subcomponent that takes a FieldInfo through its builder and exposes a combo box view
 * model factory built with it.
 */
package ru.bravania.app.feature.xmlsettings.combobox

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo

@Subcomponent
interface XmlComboBoxViewComponent {
    val viewModelFactory: ComboBoxViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fieldInfo(fieldInfo: FieldInfo): Builder

        fun build(): XmlComboBoxViewComponent
    }
}
