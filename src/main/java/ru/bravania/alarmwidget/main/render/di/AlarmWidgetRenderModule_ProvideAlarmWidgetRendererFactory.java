/*
 * Supplies AlarmWidgetRenderer instances to Dagger by forwarding to
 * AlarmWidgetRenderModule.provideAlarmWidgetRenderer with a Context taken from a provider. The
 * static entry point lets a component call the module directly without building this factory.
 */
package ru.bravania.alarmwidget.main.render.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.alarmwidget.main.render.AlarmWidgetRenderer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmWidgetRenderModule_ProvideAlarmWidgetRendererFactory implements Factory<AlarmWidgetRenderer> {
  private final AlarmWidgetRenderModule module;

  private final Provider<Context> contextProvider;

  private AlarmWidgetRenderModule_ProvideAlarmWidgetRendererFactory(AlarmWidgetRenderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmWidgetRenderer get() {
    // Nothing is cached here: each call fetches the Context again and invokes the module again, so
    // any reuse has to come from a wrapper such as DoubleCheck.
    return provideAlarmWidgetRenderer(module, contextProvider.get());
  }

  public static AlarmWidgetRenderModule_ProvideAlarmWidgetRendererFactory create(
      AlarmWidgetRenderModule module, Provider<Context> contextProvider) {
    return new AlarmWidgetRenderModule_ProvideAlarmWidgetRendererFactory(module, contextProvider);
  }

  public static AlarmWidgetRenderer provideAlarmWidgetRenderer(AlarmWidgetRenderModule instance,
      Context context) {
    // A null result from the module throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmWidgetRenderer(context));
  }
}
