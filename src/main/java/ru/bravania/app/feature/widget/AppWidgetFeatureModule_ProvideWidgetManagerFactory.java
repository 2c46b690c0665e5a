/*
 * Supplies the WidgetManager for Dagger by delegating to
 * AppWidgetFeatureModule.provideWidgetManager. get reads the context, time, settings and UI
 * scheduler providers, then calls the static provideWidgetManager with the module held since
 * create, which rejects a null result.
 */
package ru.bravania.app.feature.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlin.Lazy;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.widgetsync.domain.WidgetManager;

public final class AppWidgetFeatureModule_ProvideWidgetManagerFactory implements Factory<WidgetManager> {
  /**
   * Module instance whose provideWidgetManager builds the manager; kept as given to create.
   */
  private final AppWidgetFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Wrapped in a Kotlin Lazy, so only the Lazy is passed on here; the interactor is resolved when
   * its value is first read.
   */
  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AppWidgetFeatureModule_ProvideWidgetManagerFactory(AppWidgetFeatureModule module,
      Provider<Context> contextProvider, Provider<TimeProvider> timeProvider,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public WidgetManager get() {
    // Each call invokes the module again; this class keeps no result between calls.
    return provideWidgetManager(module, contextProvider.get(), timeProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static AppWidgetFeatureModule_ProvideWidgetManagerFactory create(
      AppWidgetFeatureModule module, Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppWidgetFeatureModule_ProvideWidgetManagerFactory(module, contextProvider, timeProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  public static WidgetManager provideWidgetManager(AppWidgetFeatureModule instance,
      Context context, TimeProvider timeProvider, Lazy<AppSettingsInteractor> appSettingsInteractor,
      Scheduler uiScheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null WidgetManager.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetManager(context, timeProvider, appSettingsInteractor, uiScheduler));
  }
}
