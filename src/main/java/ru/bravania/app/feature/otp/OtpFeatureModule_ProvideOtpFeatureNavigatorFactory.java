/*
 * Lets Dagger obtain an OTPFeatureNavigator by calling OtpFeatureModule's
 * provideOtpFeatureNavigator with an Application taken from a provider.
 */
package ru.bravania.app.feature.otp;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.otp.navigator.OTPFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpFeatureModule_ProvideOtpFeatureNavigatorFactory implements Factory<OTPFeatureNavigator> {
  // Kept so that get() can call the module's instance method.
  private final OtpFeatureModule module;

  private final Provider<Application> applicationProvider;

  private OtpFeatureModule_ProvideOtpFeatureNavigatorFactory(OtpFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OTPFeatureNavigator get() {
    // No caching here: every get() reads the Application from the provider and asks the module
    // again.
    return provideOtpFeatureNavigator(module, applicationProvider.get());
  }

  public static OtpFeatureModule_ProvideOtpFeatureNavigatorFactory create(OtpFeatureModule module,
      Provider<Application> applicationProvider) {
    return new OtpFeatureModule_ProvideOtpFeatureNavigatorFactory(module, applicationProvider);
  }

  public static OTPFeatureNavigator provideOtpFeatureNavigator(OtpFeatureModule instance,
      Application application) {
    // If the module method returns null, checkNotNullFromProvides throws, so a null navigator
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOtpFeatureNavigator(application));
  }
}
