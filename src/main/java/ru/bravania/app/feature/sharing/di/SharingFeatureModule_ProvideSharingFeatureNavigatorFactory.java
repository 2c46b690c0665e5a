/*
 * Turns SharingFeatureModule's navigator method into a Factory: get() pulls the Application from
 * its provider on every call and delegates to the static provideSharingFeatureNavigator, which
 * callers can also invoke directly. Instances come only from create().
 */
package ru.bravania.app.feature.sharing.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingFeatureModule_ProvideSharingFeatureNavigatorFactory implements Factory<SharingFeatureNavigator> {
  private final SharingFeatureModule module;

  private final Provider<Application> applicationProvider;

  private SharingFeatureModule_ProvideSharingFeatureNavigatorFactory(SharingFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharingFeatureNavigator get() {
    return provideSharingFeatureNavigator(module, applicationProvider.get());
  }

  public static SharingFeatureModule_ProvideSharingFeatureNavigatorFactory create(SharingFeatureModule module,
      Provider<Application> applicationProvider) {
    return new SharingFeatureModule_ProvideSharingFeatureNavigatorFactory(module, applicationProvider);
  }

  public static SharingFeatureNavigator provideSharingFeatureNavigator(SharingFeatureModule instance,
      Application application) {
    // No caching: every call reaches the module again, and a null result throws a
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideSharingFeatureNavigator(application));
  }
}
