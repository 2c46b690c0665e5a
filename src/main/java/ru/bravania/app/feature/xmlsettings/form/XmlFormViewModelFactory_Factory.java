/*
 * Supplies XmlFormViewModelFactory instances to Dagger. It stores one provider per constructor
 * argument, and on each get call it pulls a value from every provider and passes them to
 * newInstance. create is the entry point that wires in the providers, and newInstance lets code
 * build the factory directly from plain values.
 */
package ru.bravania.app.feature.xmlsettings.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * Dagger factory for {@link XmlFormViewModelFactory}.
 */
public final class XmlFormViewModelFactory_Factory implements Factory<XmlFormViewModelFactory> {
  /**
   * Provides the boxed device id, which get unboxes into newInstance's long parameter, so a null
   * from this provider throws NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<String> formNameProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<XmlSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private XmlFormViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<String> formNameProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<XmlSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.formNameProvider = formNameProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public XmlFormViewModelFactory get() {
    // Values are fetched in constructor-parameter order on every call, so any reuse of an instance
    // depends on how each provider is scoped, not on this class.
    return newInstance(deviceIdProvider.get(), formNameProvider.get(), settingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static XmlFormViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<String> formNameProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<XmlSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new XmlFormViewModelFactory_Factory(deviceIdProvider, formNameProvider, settingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static XmlFormViewModelFactory newInstance(long deviceId, String formName,
      XmlSettingsInteractor settingsInteractor, XmlSettingsFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new XmlFormViewModelFactory(deviceId, formName, settingsInteractor, navigator, uiScheduler);
  }
}
