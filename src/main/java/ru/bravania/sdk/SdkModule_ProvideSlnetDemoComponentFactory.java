/*
 * Builds the SlnetDemoComponent, which provideSlnetComponent takes as its first input, through
 * SdkModule.provideSlnetDemoComponent. It needs the Android Application, user id storage, SDK
 * context, a time provider and a locale manager. get() resolves those five in that order and
 * forwards them through the static helper.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.demo.SlnetDemoComponent;
import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.lib.time.TimeProvider;

public final class SdkModule_ProvideSlnetDemoComponentFactory implements Factory<SlnetDemoComponent> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The same UserIdStorage type is also passed to provideSlnetComponent alongside the demo
   * component built here.
   */
  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * A Dagger Provider that yields the TimeProvider, not a TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private SdkModule_ProvideSlnetDemoComponentFactory(SdkModule module, Provider<Application> applicationProvider, Provider<UserIdStorage> userIdStorageProvider, Provider<SdkContext> sdkContextProvider, Provider<TimeProvider> timeProvider, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.timeProvider = timeProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public SlnetDemoComponent get() {
    // Resolves every dependency on each call; the order of these get() calls is the order in which
    // the dependencies are requested.
    return provideSlnetDemoComponent(module, applicationProvider.get(), userIdStorageProvider.get(), sdkContextProvider.get(), timeProvider.get(), localeManagerProvider.get());
  }

  public static SdkModule_ProvideSlnetDemoComponentFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<UserIdStorage> userIdStorageProvider, Provider<SdkContext> sdkContextProvider, Provider<TimeProvider> timeProvider, Provider<LocaleManager> localeManagerProvider) {
    return new SdkModule_ProvideSlnetDemoComponentFactory(module, applicationProvider, userIdStorageProvider, sdkContextProvider, timeProvider, localeManagerProvider);
  }

  public static SlnetDemoComponent provideSlnetDemoComponent(SdkModule instance, Application application, UserIdStorage userIdStorage, SdkContext sdkContext, TimeProvider timeProvider, LocaleManager localeManager) {
    // A null component from the module triggers NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSlnetDemoComponent(application, userIdStorage, sdkContext, timeProvider, localeManager));
  }
}
