/*
 * Dagger factory that yields a WizardFeatureNavigator by calling WizardFeatureModule's provider
 * method with the Application taken from its provider. Each get() asks the Application provider
 * and the module again, so whether callers share one navigator depends on the module or the
 * component, not on this class.
 */
package ru.bravania.app.feature.wizard.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator;

public final class WizardFeatureModule_ProvideWizardFeatureNavigatorFactory implements Factory<WizardFeatureNavigator> {
    private final Provider<Application> applicationProvider;
    private final WizardFeatureModule module;

    private WizardFeatureModule_ProvideWizardFeatureNavigatorFactory(WizardFeatureModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WizardFeatureNavigator get() {
        // Resolves the Application at call time rather than at construction.
        return provideWizardFeatureNavigator(this.module, this.applicationProvider.get());
    }

    public static WizardFeatureModule_ProvideWizardFeatureNavigatorFactory create(WizardFeatureModule module, Provider<Application> applicationProvider) {
        return new WizardFeatureModule_ProvideWizardFeatureNavigatorFactory(module, applicationProvider);
    }

    public static WizardFeatureNavigator provideWizardFeatureNavigator(WizardFeatureModule instance, Application application) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers never receive a null navigator.
        return Preconditions.checkNotNullFromProvides(instance.provideWizardFeatureNavigator(application));
    }
}
