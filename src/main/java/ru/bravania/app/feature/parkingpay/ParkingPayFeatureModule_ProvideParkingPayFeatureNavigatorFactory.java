/*
 * Supplies a ParkingPayFeatureNavigator on demand by passing the Application from its provider to
 * the module's provide method. create builds the factory, get resolves the Application at each
 * call, and the static method calls the module and null-checks its result.
 */
package ru.bravania.app.feature.parkingpay;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;

public final class ParkingPayFeatureModule_ProvideParkingPayFeatureNavigatorFactory implements Factory<ParkingPayFeatureNavigator> {
  private final ParkingPayFeatureModule module;

  private final Provider<Application> applicationProvider;

  private ParkingPayFeatureModule_ProvideParkingPayFeatureNavigatorFactory(
      ParkingPayFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ParkingPayFeatureNavigator get() {
    // Reads the Application anew on every get call and returns whatever the module yields. Nothing
    // is cached here, so repeated calls invoke the module again.
    return provideParkingPayFeatureNavigator(module, applicationProvider.get());
  }

  public static ParkingPayFeatureModule_ProvideParkingPayFeatureNavigatorFactory create(
      ParkingPayFeatureModule module, Provider<Application> applicationProvider) {
    return new ParkingPayFeatureModule_ProvideParkingPayFeatureNavigatorFactory(module, applicationProvider);
  }

  public static ParkingPayFeatureNavigator provideParkingPayFeatureNavigator(
      ParkingPayFeatureModule instance, Application application) {
    // A null result from the module raises an exception here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingPayFeatureNavigator(application));
  }
}
