/*
 * Creates HolidayModeViewModelFactory objects from three providers: the holiday mode manager, the
 * holiday date manager and a UI scheduler. The create method holds the providers, get draws a
 * current value from each when asked, and newInstance builds the factory from ready values.
 */
package ru.bravania.app.holiday;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.holiday.modemanager.HolidayModeManager;
import ru.bravania.lib.time.HolidayDateManager;

public final class HolidayModeViewModelFactory_Factory implements Factory<HolidayModeViewModelFactory> {
  private final Provider<HolidayModeManager> holidayModeManagerProvider;

  private final Provider<HolidayDateManager> holidayDateManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private HolidayModeViewModelFactory_Factory(
      Provider<HolidayModeManager> holidayModeManagerProvider,
      Provider<HolidayDateManager> holidayDateManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.holidayModeManagerProvider = holidayModeManagerProvider;
    this.holidayDateManagerProvider = holidayDateManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public HolidayModeViewModelFactory get() {
    // Every call asks the three providers again and builds a new factory, so two calls can share
    // managers only if the providers return the same objects.
    return newInstance(holidayModeManagerProvider.get(), holidayDateManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static HolidayModeViewModelFactory_Factory create(
      Provider<HolidayModeManager> holidayModeManagerProvider,
      Provider<HolidayDateManager> holidayDateManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new HolidayModeViewModelFactory_Factory(holidayModeManagerProvider, holidayDateManagerProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path that takes the three dependencies as given and does no null checks of
   * its own.
   */
  public static HolidayModeViewModelFactory newInstance(HolidayModeManager holidayModeManager,
      HolidayDateManager holidayDateManager, Scheduler uiScheduler) {
    return new HolidayModeViewModelFactory(holidayModeManager, holidayDateManager, uiScheduler);
  }
}
