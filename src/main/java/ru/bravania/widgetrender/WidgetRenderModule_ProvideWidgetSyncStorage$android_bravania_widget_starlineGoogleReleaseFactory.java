/*
 * Supplies a WidgetSyncStorage for dependency injection from an Android Context, through
 * WidgetRenderModule. get resolves the context provider and calls the static provide method, which
 * asks the module for the storage and throws if the module returns null. create is the way to
 * obtain a factory instance, since the constructor is private.
 */
package ru.bravania.widgetrender;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.widgetsync.data.WidgetSyncStorage;

public final class WidgetRenderModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory implements Factory<WidgetSyncStorage> {
  private final WidgetRenderModule module;

  private final Provider<Context> contextProvider;

  private WidgetRenderModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory(
      WidgetRenderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetSyncStorage get() {
    // This factory keeps no result, so every get calls the module again.
    return provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(module, contextProvider.get());
  }

  public static WidgetRenderModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory create(
      WidgetRenderModule module, Provider<Context> contextProvider) {
    return new WidgetRenderModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory(module, contextProvider);
  }

  public static WidgetSyncStorage provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(
      WidgetRenderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(context));
  }
}
