/*
 * Supplies an AlarmMapper by fetching the Application from contextProvider and passing it to
 * SettingsAlarmEditViewModule.provideAlarmMapper. No caching happens here, so the edit screen
 * component wraps this factory in DoubleCheck to reuse one mapper.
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
public final class SettingsAlarmEditViewModule_ProvideAlarmMapperFactory implements Factory<AlarmMapper> {
  private final SettingsAlarmEditViewModule module;

  private final Provider<Application> contextProvider;

  public SettingsAlarmEditViewModule_ProvideAlarmMapperFactory(SettingsAlarmEditViewModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmMapper get() {
    return provideAlarmMapper(module, contextProvider.get());
  }

  public static SettingsAlarmEditViewModule_ProvideAlarmMapperFactory create(
      SettingsAlarmEditViewModule module, Provider<Application> contextProvider) {
    return new SettingsAlarmEditViewModule_ProvideAlarmMapperFactory(module, contextProvider);
  }

  public static AlarmMapper provideAlarmMapper(SettingsAlarmEditViewModule instance,
      Application context) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(instance.provideAlarmMapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
