/*
 * Builds the AlarmWidgetManager from a Context through
 * AlarmWidgetSyncModule.provideAlarmWidgetManager. It can go through get(), which pulls the
 * Context from its provider, or through the static method, which DaggerAlarmWidgetSyncComponent
 * calls with the Context its builder stored.
 */
package ru.bravania.alarmwidget.main.sync.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.alarmwidget.main.sync.AlarmWidgetManager;

public final class AlarmWidgetSyncModule_ProvideAlarmWidgetManagerFactory implements Factory<AlarmWidgetManager> {
  private final AlarmWidgetSyncModule module;

  private final Provider<Context> contextProvider;

  private AlarmWidgetSyncModule_ProvideAlarmWidgetManagerFactory(AlarmWidgetSyncModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmWidgetManager get() {
    // Nothing is cached here: each call reads the Context provider again and asks the module
    // again.
    return provideAlarmWidgetManager(module, contextProvider.get());
  }

  public static AlarmWidgetSyncModule_ProvideAlarmWidgetManagerFactory create(
      AlarmWidgetSyncModule module, Provider<Context> contextProvider) {
    return new AlarmWidgetSyncModule_ProvideAlarmWidgetManagerFactory(module, contextProvider);
  }

  public static AlarmWidgetManager provideAlarmWidgetManager(AlarmWidgetSyncModule instance,
      Context context) {
    // A null from the module causes a NullPointerException instead of a null manager being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmWidgetManager(context));
  }
}
