/*
 * Builds a WidgetRenderer for dependency injection by delegating to WidgetRenderModule with an
 * ImageLoader, an Android Context, a WidgetCacheManager and a Scheduler. create stores the module
 * and four providers. get resolves each provider in turn and hands the values to the static
 * provide method, which passes them to the module and fails on a null result. The static method
 * can also be called directly when the four dependencies are already in hand.
 */
package ru.bravania.widgetrender;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.widgetrender.utils.ImageLoader;
import ru.bravania.widgetsync.domain.WidgetCacheManager;
import ru.bravania.widgetsync.domain.WidgetRenderer;

public final class WidgetRenderModule_ProvideWidgetRenderer$android_bravania_widget_starlineGoogleReleaseFactory implements Factory<WidgetRenderer> {
  private final WidgetRenderModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WidgetCacheManager> widgetCacheManagerProvider;

  /**
   * The value taken from this provider reaches the module as its uiScheduler argument.
   */
  private final Provider<Scheduler> schedulerProvider;

  private WidgetRenderModule_ProvideWidgetRenderer$android_bravania_widget_starlineGoogleReleaseFactory(
      WidgetRenderModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider, Provider<WidgetCacheManager> widgetCacheManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
    this.widgetCacheManagerProvider = widgetCacheManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WidgetRenderer get() {
    // Providers are resolved left to right in argument order on every call, and nothing is cached
    // in this factory.
    return provideWidgetRenderer$android_bravania_widget_starlineGoogleRelease(module, imageLoaderProvider.get(), contextProvider.get(), widgetCacheManagerProvider.get(), schedulerProvider.get());
  }

  public static WidgetRenderModule_ProvideWidgetRenderer$android_bravania_widget_starlineGoogleReleaseFactory create(
      WidgetRenderModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider, Provider<WidgetCacheManager> widgetCacheManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new WidgetRenderModule_ProvideWidgetRenderer$android_bravania_widget_starlineGoogleReleaseFactory(module, imageLoaderProvider, contextProvider, widgetCacheManagerProvider, schedulerProvider);
  }

  public static WidgetRenderer provideWidgetRenderer$android_bravania_widget_starlineGoogleRelease(
      WidgetRenderModule instance, ImageLoader imageLoader, Context context,
      WidgetCacheManager widgetCacheManager, Scheduler uiScheduler) {
    // A null renderer from the module ends in a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetRenderer$android_bravania_widget_starlineGoogleRelease(imageLoader, context, widgetCacheManager, uiScheduler));
  }
}
