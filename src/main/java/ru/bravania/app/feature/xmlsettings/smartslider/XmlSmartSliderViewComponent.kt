/*
 * Dagger subcomponent whose builder takes a FieldInfo and which exposes
 * SmartSliderViewModelFactory; the factory's other constructor arguments must come from the parent
 * component.
 */
package ru.bravania.app.feature.xmlsettings.smartslider

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo

@Subcomponent
interface XmlSmartSliderViewComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun fieldInfo(fieldInfo: FieldInfo): Builder

        fun build(): XmlSmartSliderViewComponent
    }

    val viewModelFactory: SmartSliderViewModelFactory
}
