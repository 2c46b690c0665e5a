/*
 * Produces a HolidayDateManager by resolving the TimeProvider and passing it to
 * SdkModule.provideHolidayDateManager; a null from the module throws NullPointerException. The
 * result is the type that SdkModule_ProvideHolidayModuleAvailabilityManagerFactory takes as input.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.time.HolidayDateManager;
import ru.bravania.lib.time.TimeProvider;

public final class SdkModule_ProvideHolidayDateManagerFactory implements Factory<HolidayDateManager> {
  private final SdkModule module;

  private final Provider<TimeProvider> timeProvider;

  private SdkModule_ProvideHolidayDateManagerFactory(SdkModule module, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
  }

  @Override
  public HolidayDateManager get() {
    // Nothing is cached here: each call resolves the time provider again and asks the module anew.
    return provideHolidayDateManager(module, timeProvider.get());
  }

  public static SdkModule_ProvideHolidayDateManagerFactory create(SdkModule module, Provider<TimeProvider> timeProvider) {
    return new SdkModule_ProvideHolidayDateManagerFactory(module, timeProvider);
  }

  public static HolidayDateManager provideHolidayDateManager(SdkModule instance, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideHolidayDateManager(timeProvider));
  }
}
