/*
 * Supplies a CommandStorage by passing an Android Context from its provider to
 * EmergencyWidgetModule's storage method. get resolves the context on every call and routes
 * through the static helper, which refuses a null result. Instances come only from create because
 * the constructor is private.
 */
package ru.bravania.app.feature.emergencywidget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.emergencywidget.domain.CommandStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyWidgetModule_ProvideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseFactory implements Factory<CommandStorage> {
  private final EmergencyWidgetModule module;

  private final Provider<Context> contextProvider;

  private EmergencyWidgetModule_ProvideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseFactory(
      EmergencyWidgetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommandStorage get() {
    // The module method is called on each get, so any reuse of one storage object is up to that
    // method or to how the provider is scoped.
    return provideCommandStorage$android_bravania_emergencywidget_starlineGoogleRelease(module, contextProvider.get());
  }

  public static EmergencyWidgetModule_ProvideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseFactory create(
      EmergencyWidgetModule module, Provider<Context> contextProvider) {
    return new EmergencyWidgetModule_ProvideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseFactory(module, contextProvider);
  }

  public static CommandStorage provideCommandStorage$android_bravania_emergencywidget_starlineGoogleRelease(
      EmergencyWidgetModule instance, Context context) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // storage.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandStorage$android_bravania_emergencywidget_starlineGoogleRelease(context));
  }
}
