/*
 * Dagger subcomponent that hands out the forms view model factory; its builder needs no inputs
 * before build.
 */
package ru.bravania.app.feature.xmlsettings.forms

import dagger.Subcomponent

@Subcomponent
interface XmlSettingsFormsViewComponent {

    fun getViewModelFactory(): XmlFormsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): XmlSettingsFormsViewComponent
    }
}
