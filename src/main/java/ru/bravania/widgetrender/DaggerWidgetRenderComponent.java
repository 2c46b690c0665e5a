/*
 * Builds the widget-rendering object graph. A builder collects four required inputs, then the
 * component creates the renderer, cache manager and sync storage only when asked. Each binding
 * sits behind one cached provider whose get() runs a numbered switch, so each object is built at
 * most once per component. The renderer needs the cache manager, which in turn pulls the widget
 * and telemetry interactors and a time provider from the SDK component.
 */
package ru.bravania.widgetrender;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.widgetrender.utils.ImageLoader;
import ru.bravania.widgetsync.data.WidgetSyncStorage;
import ru.bravania.widgetsync.domain.WidgetCacheManager;
import ru.bravania.widgetsync.domain.WidgetRenderer;

public final class DaggerWidgetRenderComponent {
  private DaggerWidgetRenderComponent() {
  }

  /**
   * Returns a new builder on every call; build() throws unless all four setters were called first.
   */
  public static WidgetRenderComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements WidgetRenderComponent.Builder {
    private SdkComponent sdkComponent;

    private Context context;

    private ImageLoader imageLoader;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // Rejects null at once with NullPointerException, so a bad value fails at the setter rather
      // than at build(); calling a setter twice keeps the last value.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder imageLoader(ImageLoader imageLoader) {
      this.imageLoader = Preconditions.checkNotNull(imageLoader);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public WidgetRenderComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called;
      // none of the four inputs has a default.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(imageLoader, ImageLoader.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Both module instances are created here with no arguments, so callers cannot supply their
      // own.
      return new WidgetRenderComponentImpl(new WidgetRenderModule(), new InteractorsModule(), sdkComponent, context, imageLoader, scheduler);
    }
  }

  private static final class WidgetRenderComponentImpl implements WidgetRenderComponent {
    /**
     * Self reference given to every SwitchingProvider, so each can read this component's fields
     * and sibling providers.
     */
    private final WidgetRenderComponentImpl widgetRenderComponentImpl = this;

    /**
     * Assigned in initialize(); each wraps a SwitchingProvider in DoubleCheck, so the first get()
     * builds the object and later calls return that same instance.
     */
    Provider<WidgetRenderer> widgetRendererProvider;

    Provider<WidgetInteractor> bindWidgetInteractorProvider;

    Provider<TelemetryInteractor> bindTelemetryInteractorProvider;

    Provider<WidgetCacheManager> widgetCacheManagerProvider;

    Provider<WidgetSyncStorage> widgetSyncStorageProvider;

    private final ImageLoader imageLoader;

    private final SdkComponent sdkComponent;

    private final Context context;

    private final Scheduler scheduler;

    private final WidgetRenderModule widgetRenderModule;

    private final InteractorsModule interactorsModule;

    WidgetRenderComponentImpl(WidgetRenderModule widgetRenderModuleParam, InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam, Context contextParam, ImageLoader imageLoaderParam, Scheduler schedulerParam) {
      this.widgetRenderModule = widgetRenderModuleParam;
      this.imageLoader = imageLoaderParam;
      this.context = contextParam;
      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.scheduler = schedulerParam;
      // Only assigns providers; nothing is built until a getter is first called.
      initialize(widgetRenderModuleParam, interactorsModuleParam, sdkComponentParam, contextParam, imageLoaderParam, schedulerParam);
    }

    private void initialize(final WidgetRenderModule widgetRenderModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam, final ImageLoader imageLoaderParam,
        final Scheduler schedulerParam) {
      // Assignment order does not matter, because SwitchingProvider reads sibling provider fields
      // only when get() runs, after the constructor returns; each id must match its case in
      // SwitchingProvider.get().
      this.bindWidgetInteractorProvider = DoubleCheck.provider(new SwitchingProvider<WidgetInteractor>(widgetRenderComponentImpl, 2));
      this.bindTelemetryInteractorProvider = DoubleCheck.provider(new SwitchingProvider<TelemetryInteractor>(widgetRenderComponentImpl, 3));
      this.widgetCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetCacheManager>(widgetRenderComponentImpl, 1));
      this.widgetRendererProvider = DoubleCheck.provider(new SwitchingProvider<WidgetRenderer>(widgetRenderComponentImpl, 0));
      this.widgetSyncStorageProvider = DoubleCheck.provider(new SwitchingProvider<WidgetSyncStorage>(widgetRenderComponentImpl, 4));
    }

    @Override
    public WidgetRenderer getRenderer() {
      // The first call builds the widget and telemetry interactors (ids 2 and 3), then the cache
      // manager (id 1), then the renderer (id 0); later calls return the cached renderer.
      return widgetRendererProvider.get();
    }

    @Override
    public WidgetCacheManager getCacheManager() {
      return widgetCacheManagerProvider.get();
    }

    @Override
    public WidgetSyncStorage getWidgetSyncStorage() {
      return widgetSyncStorageProvider.get();
    }

    @Override
    public Scheduler getUiScheduler() {
      return scheduler;
    }

    /**
     * The integer id chosen in initialize() picks which binding get() builds, so one class serves
     * all five bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WidgetRenderComponentImpl widgetRenderComponentImpl;

      private final int id;

      SwitchingProvider(WidgetRenderComponentImpl widgetRenderComponentImpl, int id) {
        this.widgetRenderComponentImpl = widgetRenderComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // ru.bravania.widgetsync.domain.WidgetRenderer
          // Takes the cache manager through its cached provider, so the renderer and
          // getCacheManager() share one instance.
          return (T) WidgetRenderModule_ProvideWidgetRenderer$android_bravania_widget_starlineGoogleReleaseFactory.provideWidgetRenderer$android_bravania_widget_starlineGoogleRelease(widgetRenderComponentImpl.widgetRenderModule, widgetRenderComponentImpl.imageLoader, widgetRenderComponentImpl.context, widgetRenderComponentImpl.widgetCacheManagerProvider.get(), widgetRenderComponentImpl.scheduler);

          case 1: // ru.bravania.widgetsync.domain.WidgetCacheManager
          // The time provider is read from the SDK component while the cache manager is built; a
          // null there throws NullPointerException before the module is called.
          return (T) WidgetRenderModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory.provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(widgetRenderComponentImpl.widgetRenderModule, widgetRenderComponentImpl.bindWidgetInteractorProvider.get(), widgetRenderComponentImpl.bindTelemetryInteractorProvider.get(), Preconditions.checkNotNullFromComponent(widgetRenderComponentImpl.sdkComponent.getTimeProvider()));

          case 2: // ru.bravania.sdk.widget.domain.WidgetInteractor
          // The SDK component supplies a Lazy wrapper, which is passed to the module unopened.
          return (T) InteractorsModule_BindWidgetInteractorFactory.bindWidgetInteractor(widgetRenderComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetRenderComponentImpl.sdkComponent.getWidgetInteractor()));

          case 3: // ru.bravania.sdk.telemetry.domain.TelemetryInteractor
          return (T) InteractorsModule_BindTelemetryInteractorFactory.bindTelemetryInteractor(widgetRenderComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetRenderComponentImpl.sdkComponent.getTelemetryInteractor()));

          case 4: // ru.bravania.widgetsync.data.WidgetSyncStorage
          // Needs only the module and the context, so building it never touches the SDK component.
          return (T) WidgetRenderModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory.provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(widgetRenderComponentImpl.widgetRenderModule, widgetRenderComponentImpl.context);

          // Reached only if the constructor was given an id outside 0 to 4.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
