/*
 * Supplies DateTimePickerViewModelFactory instances from three providers: a month limit, a time
 * source and track date storage. Each get() fetches a new value from every provider and forwards
 * them, in constructor order, through newInstance, the single call site of the constructor.
 */
package ru.bravania.app.dialog;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.time.TimeProvider;

public final class DateTimePickerViewModelFactory_Factory implements Factory<DateTimePickerViewModelFactory> {
  private final Provider<Integer> monthsLimitProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<TrackDateStorage> trackDateStorageProvider;

  private DateTimePickerViewModelFactory_Factory(Provider<Integer> monthsLimitProvider,
      Provider<TimeProvider> timeProvider, Provider<TrackDateStorage> trackDateStorageProvider) {
    this.monthsLimitProvider = monthsLimitProvider;
    this.timeProvider = timeProvider;
    this.trackDateStorageProvider = trackDateStorageProvider;
  }

  @Override
  public DateTimePickerViewModelFactory get() {
    // The month limit stays a boxed Integer throughout this class, so no unboxing happens here and
    // a null limit is passed on unchanged.
    return newInstance(monthsLimitProvider.get(), timeProvider.get(), trackDateStorageProvider.get());
  }

  public static DateTimePickerViewModelFactory_Factory create(
      Provider<Integer> monthsLimitProvider, Provider<TimeProvider> timeProvider,
      Provider<TrackDateStorage> trackDateStorageProvider) {
    return new DateTimePickerViewModelFactory_Factory(monthsLimitProvider, timeProvider, trackDateStorageProvider);
  }

  public static DateTimePickerViewModelFactory newInstance(Integer monthsLimit,
      TimeProvider timeProvider, TrackDateStorage trackDateStorage) {
    return new DateTimePickerViewModelFactory(monthsLimit, timeProvider, trackDateStorage);
  }
}
