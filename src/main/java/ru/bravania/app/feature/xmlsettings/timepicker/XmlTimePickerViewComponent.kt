/*
 * Dagger subcomponent that takes a FieldInfo through its builder and exposes
 * TimePickerViewModelFactory; the factory's other constructor arguments must come from the parent
 * component.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo

@Subcomponent
interface XmlTimePickerViewComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun fieldInfo(fieldInfo: FieldInfo): Builder

        fun build(): XmlTimePickerViewComponent
    }

    val viewModelFactory: TimePickerViewModelFactory
}
