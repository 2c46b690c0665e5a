/*
 * Turns the Lazy<AlarmWidgetInteractor> that SdkComponent supplies into the AlarmWidgetInteractor
 * itself by calling InteractorsModule.bindAlarmWidgetInteractor. DaggerAlarmWidgetSyncComponent
 * uses only the static method and feeds it the Lazy directly. create() and get() offer the same
 * conversion through a Provider.
 */
package ru.bravania.alarmwidget.main.sync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;

public final class InteractorsModule_BindAlarmWidgetInteractorFactory implements Factory<AlarmWidgetInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider;

  private InteractorsModule_BindAlarmWidgetInteractorFactory(InteractorsModule module,
      Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider) {
    this.module = module;
    this.alarmWidgetInteractorProvider = alarmWidgetInteractorProvider;
  }

  @Override
  public AlarmWidgetInteractor get() {
    // Reads a Lazy from the provider on every call and keeps no result of its own.
    return bindAlarmWidgetInteractor(module, alarmWidgetInteractorProvider.get());
  }

  public static InteractorsModule_BindAlarmWidgetInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider) {
    return new InteractorsModule_BindAlarmWidgetInteractorFactory(module, alarmWidgetInteractorProvider);
  }

  public static AlarmWidgetInteractor bindAlarmWidgetInteractor(InteractorsModule instance,
      Lazy<AlarmWidgetInteractor> alarmWidgetInteractor) {
    // A null from the module raises NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindAlarmWidgetInteractor(alarmWidgetInteractor));
  }
}
