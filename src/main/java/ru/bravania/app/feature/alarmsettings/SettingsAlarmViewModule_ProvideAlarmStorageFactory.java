/*
 * Supplies an AlarmStorage by fetching the Application from contextProvider on each get and
 * passing it to SettingsAlarmViewModule.provideAlarmStorage. Caching comes only from the
 * DoubleCheck wrapper in the view screen component.
 */
package ru.bravania.app.feature.alarmsettings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsAlarmViewModule_ProvideAlarmStorageFactory implements Factory<AlarmStorage> {
  private final SettingsAlarmViewModule module;

  private final Provider<Application> contextProvider;

  public SettingsAlarmViewModule_ProvideAlarmStorageFactory(SettingsAlarmViewModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmStorage get() {
    return provideAlarmStorage(module, contextProvider.get());
  }

  public static SettingsAlarmViewModule_ProvideAlarmStorageFactory create(
      SettingsAlarmViewModule module, Provider<Application> contextProvider) {
    return new SettingsAlarmViewModule_ProvideAlarmStorageFactory(module, contextProvider);
  }

  public static AlarmStorage provideAlarmStorage(SettingsAlarmViewModule instance,
      Application context) {
    // A null storage from the module throws NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideAlarmStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
