/*
 * Dagger factory that supplies a ParkingPayDateFormatProvider by calling the module's
 * provideDateFormatProvider on every get. It keeps only the module reference and caches no
 * instance.
 */
package ru.bravania.app.feature.parkingpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingPayFeatureModule_ProvideDateFormatProviderFactory implements Factory<ParkingPayDateFormatProvider> {
  private final ParkingPayFeatureModule module;

  private ParkingPayFeatureModule_ProvideDateFormatProviderFactory(ParkingPayFeatureModule module) {
    this.module = module;
  }

  @Override
  public ParkingPayDateFormatProvider get() {
    return provideDateFormatProvider(module);
  }

  public static ParkingPayFeatureModule_ProvideDateFormatProviderFactory create(
      ParkingPayFeatureModule module) {
    return new ParkingPayFeatureModule_ProvideDateFormatProviderFactory(module);
  }

  public static ParkingPayDateFormatProvider provideDateFormatProvider(
      ParkingPayFeatureModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so neither get nor this
    // method ever returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDateFormatProvider());
  }
}
