/*
 * Supplies an AlarmMapper for the view screen by fetching the Application from contextProvider and
 * passing it to SettingsAlarmViewModule.provideAlarmMapper. The view screen component wraps this
 * factory in DoubleCheck, so one mapper serves all its presenters.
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
public final class SettingsAlarmViewModule_ProvideAlarmMapperFactory implements Factory<AlarmMapper> {
  private final SettingsAlarmViewModule module;

  private final Provider<Application> contextProvider;

  public SettingsAlarmViewModule_ProvideAlarmMapperFactory(SettingsAlarmViewModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmMapper get() {
    return provideAlarmMapper(module, contextProvider.get());
  }

  public static SettingsAlarmViewModule_ProvideAlarmMapperFactory create(
      SettingsAlarmViewModule module, Provider<Application> contextProvider) {
    return new SettingsAlarmViewModule_ProvideAlarmMapperFactory(module, contextProvider);
  }

  public static AlarmMapper provideAlarmMapper(SettingsAlarmViewModule instance,
      Application context) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideAlarmMapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
