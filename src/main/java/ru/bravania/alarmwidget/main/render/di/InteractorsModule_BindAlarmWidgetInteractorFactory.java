/*
 * Adapts InteractorsModule.bindAlarmWidgetInteractor into a Dagger Factory: it takes a Lazy
 * wrapper of the SDK's AlarmWidgetInteractor and returns the module's AlarmWidgetInteractor,
 * rejecting null. DaggerAlarmWidgetRenderComponent calls the static method directly with the Lazy
 * from SdkComponent, so that path never builds an instance of this class.
 */
package ru.bravania.alarmwidget.main.render.di;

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

  private final Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider;

  private InteractorsModule_BindAlarmWidgetInteractorFactory(InteractorsModule module,
      Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider) {
    this.module = module;
    this.alarmWidgetInteractorProvider = alarmWidgetInteractorProvider;
  }

  @Override
  public AlarmWidgetInteractor get() {
    // Each call pulls a Lazy from the provider again and reruns the module method; nothing is
    // cached.
    return bindAlarmWidgetInteractor(module, alarmWidgetInteractorProvider.get());
  }

  public static InteractorsModule_BindAlarmWidgetInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<AlarmWidgetInteractor>> alarmWidgetInteractorProvider) {
    return new InteractorsModule_BindAlarmWidgetInteractorFactory(module, alarmWidgetInteractorProvider);
  }

  public static AlarmWidgetInteractor bindAlarmWidgetInteractor(InteractorsModule instance,
      Lazy<AlarmWidgetInteractor> alarmWidgetInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindAlarmWidgetInteractor(alarmWidgetInteractor));
  }
}
