/*
 * Supplies the wizard navigator, building WizardFeatureNavigatorImpl from the Application exposed
 * by AppComponent.
 */
package ru.bravania.app.feature.wizard.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator
import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigatorImpl

@Module
class WizardFeatureModule {

    /**
     * Scoped, so all consumers of one component instance share a single navigator instead of each
     * getting a new one.
     */
    @WizardFeatureScope
    @Provides
    fun provideWizardFeatureNavigator(
        application: Application
    ): WizardFeatureNavigator {
        return WizardFeatureNavigatorImpl(
            application
        )
    }
}
