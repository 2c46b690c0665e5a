/*
 * Supplies AlarmV3Context by asking AlarmWidgetSdkModule for it on each get, with no other inputs.
 * The static helper gives the same result without a factory instance.
 */
package ru.bravania.sdk.alarmwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.alarmwidget.domain.AlarmV3Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmWidgetSdkModule_ProvideAlarmV3ContextFactory implements Factory<AlarmV3Context> {
  private final AlarmWidgetSdkModule module;

  private AlarmWidgetSdkModule_ProvideAlarmV3ContextFactory(AlarmWidgetSdkModule module) {
    this.module = module;
  }

  @Override
  public AlarmV3Context get() {
    return provideAlarmV3Context(module);
  }

  public static AlarmWidgetSdkModule_ProvideAlarmV3ContextFactory create(
      AlarmWidgetSdkModule module) {
    return new AlarmWidgetSdkModule_ProvideAlarmV3ContextFactory(module);
  }

  // A null return from the module raises NullPointerException instead of being passed on to the
  // caller.
  public static AlarmV3Context provideAlarmV3Context(AlarmWidgetSdkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAlarmV3Context());
  }
}
