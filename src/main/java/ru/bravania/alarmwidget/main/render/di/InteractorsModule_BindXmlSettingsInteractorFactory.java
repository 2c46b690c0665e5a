/*
 * Produces XmlSettingsInteractor for Dagger by passing a Lazy<XmlSettingsInteractor> from its
 * provider into InteractorsModule.bindXmlSettingsInteractor and null-checking what comes back.
 */
package ru.bravania.alarmwidget.main.render.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindXmlSettingsInteractorFactory implements Factory<XmlSettingsInteractor> {
  private final InteractorsModule module;

  // The provider hands out Lazy wrappers; this factory never reads their value itself, and only
  // the module method might.
  private final Provider<Lazy<XmlSettingsInteractor>> xmlSettingsInteractorProvider;

  private InteractorsModule_BindXmlSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<XmlSettingsInteractor>> xmlSettingsInteractorProvider) {
    this.module = module;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
  }

  @Override
  public XmlSettingsInteractor get() {
    // Runs the provider and the module on every call; no result is kept between calls.
    return bindXmlSettingsInteractor(module, xmlSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindXmlSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<XmlSettingsInteractor>> xmlSettingsInteractorProvider) {
    return new InteractorsModule_BindXmlSettingsInteractorFactory(module, xmlSettingsInteractorProvider);
  }

  public static XmlSettingsInteractor bindXmlSettingsInteractor(InteractorsModule instance,
      Lazy<XmlSettingsInteractor> xmlSettingsInteractor) {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // further on.
    return Preconditions.checkNotNullFromProvides(instance.bindXmlSettingsInteractor(xmlSettingsInteractor));
  }
}
