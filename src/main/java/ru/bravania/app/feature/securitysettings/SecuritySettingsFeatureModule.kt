/*
 * Empty Dagger module for the security settings feature component, with no bindings.
 */
package ru.bravania.app.feature.securitysettings

import dagger.Module

@Module
class SecuritySettingsFeatureModule {

}
