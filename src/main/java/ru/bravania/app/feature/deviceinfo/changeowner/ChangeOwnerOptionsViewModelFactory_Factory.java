/*
 * Dagger factory for ChangeOwnerOptionsViewModelFactory, whose only dependency is a navigator. A
 * caller gets this factory through create with a navigator provider. Each get call then asks that
 * provider for a navigator and hands it to newInstance.
 */
package ru.bravania.app.feature.deviceinfo.changeowner;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator;

public final class ChangeOwnerOptionsViewModelFactory_Factory implements Factory<ChangeOwnerOptionsViewModelFactory> {
  private final Provider<DeviceInfoFeatureNavigator> navigatorProvider;

  private ChangeOwnerOptionsViewModelFactory_Factory(
      Provider<DeviceInfoFeatureNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChangeOwnerOptionsViewModelFactory get() {
    // No instance is kept here, so every get call builds a new view model factory.
    return newInstance(navigatorProvider.get());
  }

  public static ChangeOwnerOptionsViewModelFactory_Factory create(
      Provider<DeviceInfoFeatureNavigator> navigatorProvider) {
    return new ChangeOwnerOptionsViewModelFactory_Factory(navigatorProvider);
  }

  /**
   * Lets callers that already hold a navigator skip the provider.
   */
  public static ChangeOwnerOptionsViewModelFactory newInstance(
      DeviceInfoFeatureNavigator navigator) {
    return new ChangeOwnerOptionsViewModelFactory(navigator);
  }
}
