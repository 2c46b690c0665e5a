/*
 * Supplies the feature navigator under the feature scope, so one XmlSettingsFeatureNavigatorImpl
 * is created per feature component and reused; the Application comes through AppComponent.
 */
package ru.bravania.app.feature.xmlsettings

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigatorImpl

@Module
class XmlSettingsFeatureModule {

    @Provides
    @XmlSettingsFeatureScope
    fun provideXmlSettingsFeatureNavigator(application: Application): XmlSettingsFeatureNavigator {
        return XmlSettingsFeatureNavigatorImpl(application)
    }

}
