/*
 * Adapts the module's provideTrackDateStorage method to a provider: get() takes an Application
 * from its provider and passes it with the module to the static helper, which calls the module and
 * rejects a null result.
 */
package ru.bravania.app.dialog;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DateTimePickerModule_ProvideTrackDateStorageFactory implements Factory<TrackDateStorage> {
  private final DateTimePickerModule module;

  private final Provider<Application> applicationProvider;

  private DateTimePickerModule_ProvideTrackDateStorageFactory(DateTimePickerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrackDateStorage get() {
    return provideTrackDateStorage(module, applicationProvider.get());
  }

  public static DateTimePickerModule_ProvideTrackDateStorageFactory create(
      DateTimePickerModule module, Provider<Application> applicationProvider) {
    return new DateTimePickerModule_ProvideTrackDateStorageFactory(module, applicationProvider);
  }

  public static TrackDateStorage provideTrackDateStorage(DateTimePickerModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackDateStorage(application));
  }
}
