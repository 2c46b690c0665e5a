/*
 * Produces a ModuleAvailabilityManager from a HolidayDateManager, the same type that
 * SdkModule_ProvideHolidayDateManagerFactory yields. Each get() resolves the date manager first
 * and then calls SdkModule.provideHolidayModuleAvailabilityManager through the static method,
 * which throws NullPointerException if the module returns null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.time.HolidayDateManager;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;

public final class SdkModule_ProvideHolidayModuleAvailabilityManagerFactory implements Factory<ModuleAvailabilityManager> {
  private final SdkModule module;

  /**
   * Unlike the device-based availability factories, this dependency is passed already resolved
   * rather than as a Lazy, so a date manager is obtained on every get().
   */
  private final Provider<HolidayDateManager> holidayDateManagerProvider;

  private SdkModule_ProvideHolidayModuleAvailabilityManagerFactory(SdkModule module, Provider<HolidayDateManager> holidayDateManagerProvider) {
    this.module = module;
    this.holidayDateManagerProvider = holidayDateManagerProvider;
  }

  @Override
  public ModuleAvailabilityManager get() {
    return provideHolidayModuleAvailabilityManager(module, holidayDateManagerProvider.get());
  }

  public static SdkModule_ProvideHolidayModuleAvailabilityManagerFactory create(SdkModule module, Provider<HolidayDateManager> holidayDateManagerProvider) {
    return new SdkModule_ProvideHolidayModuleAvailabilityManagerFactory(module, holidayDateManagerProvider);
  }

  public static ModuleAvailabilityManager provideHolidayModuleAvailabilityManager(SdkModule instance, HolidayDateManager holidayDateManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideHolidayModuleAvailabilityManager(holidayDateManager));
  }
}
