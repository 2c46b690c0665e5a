/*
 * Supplies an AlarmWidgetInteractor through InteractorsModule.bindAlarmWidgetInteractor, which
 * receives a kotlin Lazy rather than a ready instance. get() takes the Lazy from its Provider and
 * passes it on, and the static method makes the module call and the null check.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindAlarmWidgetInteractorFactory implements Factory<AlarmWidgetInteractor> {
  private final InteractorsModule module;

  // Holds a Provider of the Lazy, so this class reads neither the Lazy's value nor the interactor;
  // when the interactor is resolved depends on the module.
  private final Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider;

  private InteractorsModule_BindAlarmWidgetInteractorFactory(InteractorsModule module,
      Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider) {
    this.module = module;
    this.alarmWidgetInteractorProvider = alarmWidgetInteractorProvider;
  }

  @Override
  public AlarmWidgetInteractor get() {
    return bindAlarmWidgetInteractor(module, alarmWidgetInteractorProvider.get());
  }

  public static InteractorsModule_BindAlarmWidgetInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider) {
    return new InteractorsModule_BindAlarmWidgetInteractorFactory(module, alarmWidgetInteractorProvider);
  }

  public static AlarmWidgetInteractor bindAlarmWidgetInteractor(InteractorsModule instance,
      Lazy<AlarmWidgetInteractor> alarmWidgetInteractor) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindAlarmWidgetInteractor(alarmWidgetInteractor));
  }
}
