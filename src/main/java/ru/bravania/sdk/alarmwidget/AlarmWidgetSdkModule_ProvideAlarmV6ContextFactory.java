/*
 * Supplies AlarmV6Context by asking AlarmWidgetSdkModule for it on each get, with no other inputs.
 * The static helper gives the same result without a factory instance.
 */
package ru.bravania.sdk.alarmwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.alarmwidget.domain.AlarmV6Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmWidgetSdkModule_ProvideAlarmV6ContextFactory implements Factory<AlarmV6Context> {
  private final AlarmWidgetSdkModule module;

  private AlarmWidgetSdkModule_ProvideAlarmV6ContextFactory(AlarmWidgetSdkModule module) {
    this.module = module;
  }

  @Override
  public AlarmV6Context get() {
    return provideAlarmV6Context(module);
  }

  public static AlarmWidgetSdkModule_ProvideAlarmV6ContextFactory create(
      AlarmWidgetSdkModule module) {
    return new AlarmWidgetSdkModule_ProvideAlarmV6ContextFactory(module);
  }

  // A null return from the module raises NullPointerException instead of being passed on to the
  // caller.
  public static AlarmV6Context provideAlarmV6Context(AlarmWidgetSdkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAlarmV6Context());
  }
}
