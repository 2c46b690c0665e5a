/*
 * Provides HolidayModeStorage by passing the Application from its provider to the
 * provideHolidayStorage method of a fixed HolidayModeModule instance, then checks that the result
 * is non-null.
 */
package ru.bravania.app.holiday.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.holiday.storage.HolidayModeStorage;

public final class HolidayModeModule_ProvideHolidayStorageFactory implements Factory<HolidayModeStorage> {
  private final HolidayModeModule module;

  private final Provider<Application> applicationProvider;

  private HolidayModeModule_ProvideHolidayStorageFactory(HolidayModeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HolidayModeStorage get() {
    return provideHolidayStorage(module, applicationProvider.get());
  }

  public static HolidayModeModule_ProvideHolidayStorageFactory create(HolidayModeModule module,
      Provider<Application> applicationProvider) {
    return new HolidayModeModule_ProvideHolidayStorageFactory(module, applicationProvider);
  }

  public static HolidayModeStorage provideHolidayStorage(HolidayModeModule instance,
      Application application) {
    // A null from the module method fails here with NullPointerException instead of being handed
    // on as the storage.
    return Preconditions.checkNotNullFromProvides(instance.provideHolidayStorage(application));
  }
}
