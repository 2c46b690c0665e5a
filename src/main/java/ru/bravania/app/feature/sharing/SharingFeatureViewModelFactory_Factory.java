/*
 * Builds SharingFeatureViewModelFactory objects for Dagger injection: create stores a navigator
 * provider, and each get() asks that provider for a navigator and hands it to newInstance, so
 * every call returns a new factory.
 */
package ru.bravania.app.feature.sharing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;

public final class SharingFeatureViewModelFactory_Factory implements Factory<SharingFeatureViewModelFactory> {
  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private SharingFeatureViewModelFactory_Factory(Provider<SharingFeatureNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SharingFeatureViewModelFactory get() {
    // The provider is queried here rather than in the constructor, so the navigator is fetched
    // again on every call.
    return newInstance(navigatorProvider.get());
  }

  public static SharingFeatureViewModelFactory_Factory create(
      Provider<SharingFeatureNavigator> navigatorProvider) {
    return new SharingFeatureViewModelFactory_Factory(navigatorProvider);
  }

  public static SharingFeatureViewModelFactory newInstance(SharingFeatureNavigator navigator) {
    return new SharingFeatureViewModelFactory(navigator);
  }
}
