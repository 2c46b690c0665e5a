/*
 * Dagger component for the XML settings feature, built on top of AppComponent. Its builder takes a
 * device id and a list of form filter ids as bound instances, so anything in this graph, such as
 * the view model factory, can inject them directly. The component hands out that factory and one
 * builder per settings view component (forms, form, group and each input widget), all living under
 * the feature scope.
 */
package ru.bravania.app.feature.xmlsettings

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.xmlsettings.combobox.XmlComboBoxViewComponent
import ru.bravania.app.feature.xmlsettings.editline.XmlEditLineViewComponent
import ru.bravania.app.feature.xmlsettings.form.XmlSettingsFormViewComponent
import ru.bravania.app.feature.xmlsettings.forms.XmlSettingsFormsViewComponent
import ru.bravania.app.feature.xmlsettings.groups.XmlSettingsGroupViewComponent
import ru.bravania.app.feature.xmlsettings.multiselect.XmlSettingsMultiselectBoxViewComponent
import ru.bravania.app.feature.xmlsettings.smartslider.XmlSmartSliderViewComponent
import ru.bravania.app.feature.xmlsettings.timepicker.XmlTimePickerViewComponent

@XmlSettingsFeatureScope
@Component(dependencies = [AppComponent::class], modules = [XmlSettingsFeatureModule::class])
interface XmlSettingsFeatureComponent {

    val viewModelFactory: XmlSettingsViewModelFactory

    val formsViewComponentBuilder: XmlSettingsFormsViewComponent.Builder
    val formViewComponentBuilder: XmlSettingsFormViewComponent.Builder
    val groupViewComponentBuilder: XmlSettingsGroupViewComponent.Builder
    val editlineViewComponentBuilder: XmlEditLineViewComponent.Builder
    val comboBoxViewComponentBuilder: XmlComboBoxViewComponent.Builder
    val multiselectBoxViewComponentBuilder: XmlSettingsMultiselectBoxViewComponent.Builder
    val smartSliderViewComponentBuilder: XmlSmartSliderViewComponent.Builder
    val timePickerViewComponentBuilder: XmlTimePickerViewComponent.Builder

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() throws IllegalStateException if deviceId, formFilterIds or
         * appComponent was never set; the Long bound here is the deviceId that
         * XmlSettingsViewModelFactory receives.
         */
        @BindsInstance
        fun deviceId(id: Long): Builder
        @BindsInstance
        fun formFilterIds(formFilterIds: List<String>): Builder

        fun appComponent(appComponent: AppComponent): Builder
        fun build(): XmlSettingsFeatureComponent
    }
}
