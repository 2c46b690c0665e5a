/*
 * Supplies XmlFormsViewModelFactory instances to Dagger by holding one provider for each of the
 * six constructor arguments and resolving all of them on every get call. create wires the
 * providers in once, and get reads one value from each provider in parameter order. newInstance
 * builds the factory from those plain values, so it can also be called without Dagger.
 */
package ru.bravania.app.feature.xmlsettings.forms;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.List;

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * Dagger factory for {@link XmlFormsViewModelFactory}.
 */
public final class XmlFormsViewModelFactory_Factory implements Factory<XmlFormsViewModelFactory> {
  /**
   * Provides the boxed device id, which get unboxes into newInstance's long parameter, so a null
   * from this provider throws NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  /**
   * The filter list goes to the factory exactly as the provider returns it, with no copy or null
   * check made here.
   */
  private final Provider<List<String>> formFilterIdsProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<XmlSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private XmlFormsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<List<String>> formFilterIdsProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<XmlSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.formFilterIdsProvider = formFilterIdsProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public XmlFormsViewModelFactory get() {
    // Each call resolves all six providers again, so any sharing of values between calls depends
    // on how those providers are scoped.
    return newInstance(deviceIdProvider.get(), formFilterIdsProvider.get(), settingsInteractorProvider.get(), featureConfigInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static XmlFormsViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<List<String>> formFilterIdsProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<XmlSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the providers; none of them is called until get runs.
    return new XmlFormsViewModelFactory_Factory(deviceIdProvider, formFilterIdsProvider, settingsInteractorProvider, featureConfigInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static XmlFormsViewModelFactory newInstance(long deviceId,
      List<String> formFilterIds, XmlSettingsInteractor settingsInteractor,
      FeatureConfigInteractor featureConfigInteractor, XmlSettingsFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new XmlFormsViewModelFactory(deviceId, formFilterIds, settingsInteractor, featureConfigInteractor, navigator, uiScheduler);
  }
}
