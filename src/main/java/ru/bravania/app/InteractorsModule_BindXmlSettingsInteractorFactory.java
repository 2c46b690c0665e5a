/*
 * Produces XmlSettingsInteractor for injection from a module and a provider of
 * kotlin.Lazy<XmlSettingsInteractor>, both fixed by create. Each get() reads the provider, calls
 * InteractorsModule.bindXmlSettingsInteractor with the Lazy, and returns that result, keeping
 * nothing between calls.
 */
package ru.bravania.app;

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

  private final Provider<Lazy<XmlSettingsInteractor>> xmlSettingsInteractorProvider;

  private InteractorsModule_BindXmlSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<XmlSettingsInteractor>> xmlSettingsInteractorProvider) {
    this.module = module;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
  }

  @Override
  public XmlSettingsInteractor get() {
    return bindXmlSettingsInteractor(module, xmlSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindXmlSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<XmlSettingsInteractor>> xmlSettingsInteractorProvider) {
    // The private constructor makes this the only way to build an instance.
    return new InteractorsModule_BindXmlSettingsInteractorFactory(module, xmlSettingsInteractorProvider);
  }

  public static XmlSettingsInteractor bindXmlSettingsInteractor(InteractorsModule instance,
      Lazy<XmlSettingsInteractor> xmlSettingsInteractor) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.bindXmlSettingsInteractor(xmlSettingsInteractor));
  }
}
