/*
 * Turns the module's provideAlarmMapper method into a Factory that calls the module again on every
 * get(), with no caching of its own; any reuse of the mapper depends on whoever wraps this
 * factory.
 */
package ru.bravania.app.feature.alarmsettings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper;

public final class AlarmSettingsFeatureModule_ProvideAlarmMapperFactory implements Factory<AlarmMapper> {
  private final AlarmSettingsFeatureModule module;

  private AlarmSettingsFeatureModule_ProvideAlarmMapperFactory(
      AlarmSettingsFeatureModule module) {
    this.module = module;
  }

  @Override
  public AlarmMapper get() {
    return provideAlarmMapper(module);
  }

  public static AlarmSettingsFeatureModule_ProvideAlarmMapperFactory create(
      AlarmSettingsFeatureModule module) {
    return new AlarmSettingsFeatureModule_ProvideAlarmMapperFactory(module);
  }

  public static AlarmMapper provideAlarmMapper(AlarmSettingsFeatureModule instance) {
    // A null mapper from the module throws NullPointerException here and never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmMapper());
  }
}
