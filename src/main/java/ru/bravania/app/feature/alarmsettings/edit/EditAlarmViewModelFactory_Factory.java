/*
 * Builds EditAlarmViewModelFactory objects around an AlarmState: create wraps the Provider once,
 * and each get call pulls an AlarmState from that Provider and passes it to newInstance, which
 * calls the constructor directly, so nothing is cached in this class.
 */
package ru.bravania.app.feature.alarmsettings.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.app.feature.alarmsettings.model.AlarmState;

public final class EditAlarmViewModelFactory_Factory implements Factory<EditAlarmViewModelFactory> {
  private final Provider<AlarmState> alarmProvider;

  private EditAlarmViewModelFactory_Factory(Provider<AlarmState> alarmProvider) {
    this.alarmProvider = alarmProvider;
  }

  @Override
  public EditAlarmViewModelFactory get() {
    return newInstance(alarmProvider.get());
  }

  public static EditAlarmViewModelFactory_Factory create(Provider<AlarmState> alarmProvider) {
    return new EditAlarmViewModelFactory_Factory(alarmProvider);
  }

  public static EditAlarmViewModelFactory newInstance(AlarmState alarm) {
    return new EditAlarmViewModelFactory(alarm);
  }
}
