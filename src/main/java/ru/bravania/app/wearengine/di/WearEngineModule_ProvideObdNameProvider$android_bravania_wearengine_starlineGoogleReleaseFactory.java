/*
 * Supplies ObdNameProvider from a Context by calling WearEngineModule's internal provide method
 * under its suffixed JVM name. get() takes a Context from its provider each time, and the result
 * is checked for null before it is returned.
 */
package ru.bravania.app.wearengine.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.wearengine.provider.ObdNameProvider;

public final class WearEngineModule_ProvideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseFactory implements Factory<ObdNameProvider> {
  private final WearEngineModule module;

  private final Provider<Context> contextProvider;

  private WearEngineModule_ProvideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseFactory(
      WearEngineModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObdNameProvider get() {
    // The Context is fetched from its provider on every call, and the module method is invoked
    // afresh.
    return provideObdNameProvider$android_bravania_wearengine_starlineGoogleRelease(module, contextProvider.get());
  }

  public static WearEngineModule_ProvideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseFactory create(
      WearEngineModule module, Provider<Context> contextProvider) {
    return new WearEngineModule_ProvideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseFactory(module, contextProvider);
  }

  public static ObdNameProvider provideObdNameProvider$android_bravania_wearengine_starlineGoogleRelease(
      WearEngineModule instance, Context context) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException rather
    // than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideObdNameProvider$android_bravania_wearengine_starlineGoogleRelease(context));
  }
}
