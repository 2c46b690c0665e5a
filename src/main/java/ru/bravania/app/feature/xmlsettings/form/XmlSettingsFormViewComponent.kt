/*
 * A Dagger subcomponent: its builder binds the form name, and the other factory arguments come
 * from the parent graph.
 */
package ru.bravania.app.feature.xmlsettings.form

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface XmlSettingsFormViewComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun formName(name: String): Builder
        fun build(): XmlSettingsFormViewComponent
    }

    val viewModelFactory: XmlFormViewModelFactory
}
