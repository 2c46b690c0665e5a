/*
 * Supplies the feature navigator to Dagger. Each get() takes the Application from its provider and
 * passes it, together with the stored module, to the static provide method. That method delegates
 * to the module, and create() is the only way to build the factory because the constructor is
 * private.
 */
package ru.bravania.app.feature.xmlsettings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator;

public final class XmlSettingsFeatureModule_ProvideXmlSettingsFeatureNavigatorFactory implements Factory<XmlSettingsFeatureNavigator> {
  private final XmlSettingsFeatureModule module;

  private final Provider<Application> applicationProvider;

  private XmlSettingsFeatureModule_ProvideXmlSettingsFeatureNavigatorFactory(
      XmlSettingsFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public XmlSettingsFeatureNavigator get() {
    return provideXmlSettingsFeatureNavigator(module, applicationProvider.get());
  }

  public static XmlSettingsFeatureModule_ProvideXmlSettingsFeatureNavigatorFactory create(
      XmlSettingsFeatureModule module, Provider<Application> applicationProvider) {
    return new XmlSettingsFeatureModule_ProvideXmlSettingsFeatureNavigatorFactory(
        module, applicationProvider);
  }

  public static XmlSettingsFeatureNavigator provideXmlSettingsFeatureNavigator(
      XmlSettingsFeatureModule instance, Application application) {
    // If the module returns null, checkNotNullFromProvides throws here instead of letting null
    // into the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideXmlSettingsFeatureNavigator(application));
  }
}
