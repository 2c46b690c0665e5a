/*
 * Wraps ProfileFeatureModule.provideProfileFeatureNavigator for Dagger by pairing the module
 * instance with a provider of the Application. The Application is fetched from its provider on
 * each get call, not at create time, and is passed to the module method. A null result from the
 * module is rejected by checkNotNullFromProvides with a NullPointerException.
 */
package ru.bravania.app.feature.profile;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;

public final class ProfileFeatureModule_ProvideProfileFeatureNavigatorFactory implements Factory<ProfileFeatureNavigator> {
  private final ProfileFeatureModule module;

  private final Provider<Application> applicationProvider;

  private ProfileFeatureModule_ProvideProfileFeatureNavigatorFactory(ProfileFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProfileFeatureNavigator get() {
    return provideProfileFeatureNavigator(module, applicationProvider.get());
  }

  public static ProfileFeatureModule_ProvideProfileFeatureNavigatorFactory create(
      ProfileFeatureModule module, Provider<Application> applicationProvider) {
    return new ProfileFeatureModule_ProvideProfileFeatureNavigatorFactory(module, applicationProvider);
  }

  /**
   * Static, so a caller holding a module and an Application can build the navigator without a
   * factory instance.
   */
  public static ProfileFeatureNavigator provideProfileFeatureNavigator(ProfileFeatureModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileFeatureNavigator(application));
  }
}
