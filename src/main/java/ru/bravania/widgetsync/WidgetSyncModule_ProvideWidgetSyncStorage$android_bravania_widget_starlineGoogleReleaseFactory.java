/*
 * Builds a WidgetSyncStorage for Dagger on demand: get() pulls a Context from the held provider
 * and hands it, with the stored module, to the static helper, which calls the module's provide
 * method and rejects a null result.
 */
package ru.bravania.widgetsync;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.widgetsync.data.WidgetSyncStorage;

public final class WidgetSyncModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory implements Factory<WidgetSyncStorage> {
  private final WidgetSyncModule module;

  private final Provider<Context> contextProvider;

  private WidgetSyncModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory(
      WidgetSyncModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetSyncStorage get() {
    // The Context is requested on every call and nothing is cached here, so each get() runs the
    // module method again.
    return provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(module, contextProvider.get());
  }

  /**
   * The constructor is private, so instances come only from this method.
   */
  public static WidgetSyncModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory create(
      WidgetSyncModule module, Provider<Context> contextProvider) {
    return new WidgetSyncModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory(module, contextProvider);
  }

  public static WidgetSyncStorage provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(
      WidgetSyncModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null
    // storage.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(context));
  }
}
