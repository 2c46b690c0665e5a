/*
 * Assembles the widget feature's dependency component. The builder collects an SdkComponent, a
 * Context and a Scheduler, and build checks all three before creating the implementation with a
 * new AppWidgetFeatureModule. The implementation answers getTimeProvider from the SdkComponent on
 * each call, returns the builder's Scheduler, and serves the WidgetManager through a
 * SwitchingProvider wrapped in DoubleCheck, so the module's provideWidgetManager runs at most once
 * per component.
 */
package ru.bravania.app.feature.widget;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.widgetsync.domain.WidgetManager;

public final class DaggerAppWidgetFeatureComponent {
  private DaggerAppWidgetFeatureComponent() {
  }

  public static AppWidgetFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppWidgetFeatureComponent.Builder {
    private SdkComponent sdkComponent;

    private Context context;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent component) {
      // Setters reject null at once with NullPointerException; calling one twice keeps the later
      // value.
      this.sdkComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public AppWidgetFeatureComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new AppWidgetFeatureComponentImpl(new AppWidgetFeatureModule(), sdkComponent, context, scheduler);
    }
  }

  private static final class AppWidgetFeatureComponentImpl implements AppWidgetFeatureComponent {
    /**
     * Self reference handed to SwitchingProvider instances.
     */
    private final AppWidgetFeatureComponentImpl appWidgetFeatureComponentImpl = this;

    private final SdkComponent sdkComponent;

    private final AppWidgetFeatureModule appWidgetFeatureModule;

    private final Context context;

    private final Scheduler scheduler;

    /**
     * Memoized provider; nothing is built until getWidgetManager first calls get.
     */
    Provider<WidgetManager> provideWidgetManagerProvider;

    AppWidgetFeatureComponentImpl(AppWidgetFeatureModule appWidgetFeatureModule,
        SdkComponent sdkComponent, Context contextParam, Scheduler schedulerParam) {

      this.sdkComponent = sdkComponent;
      this.appWidgetFeatureModule = appWidgetFeatureModule;
      this.context = contextParam;
      this.scheduler = schedulerParam;
      // Runs after the fields are assigned; the SwitchingProvider reads them later, when get is
      // first called.
      initialize(appWidgetFeatureModule, sdkComponent, contextParam, schedulerParam);

    }

    private void initialize(final AppWidgetFeatureModule appWidgetFeatureModule,
        final SdkComponent sdkComponent, final Context contextParam,
        final Scheduler schedulerParam) {
      // Id 0 selects the WidgetManager branch of SwitchingProvider; DoubleCheck keeps the first
      // result and returns it on later calls.
      this.provideWidgetManagerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetManager>(appWidgetFeatureComponentImpl, 0));
    }

    @Override
    public TimeProvider getTimeProvider() {
      // Not cached: each call asks the SdkComponent again and throws NullPointerException if it
      // returns null.
      return Preconditions.checkNotNullFromComponent(sdkComponent.getTimeProvider());
    }

    @Override
    public WidgetManager getWidgetManager() {
      return provideWidgetManagerProvider.get();
    }

    @Override
    public Scheduler getScheduler() {
      return scheduler;
    }

    /**
     * One provider class serving bindings by integer id; get reads the component's fields at call
     * time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppWidgetFeatureComponentImpl appWidgetFeatureComponentImpl;

      private final int id;

      SwitchingProvider(AppWidgetFeatureComponentImpl appWidgetFeatureComponentImpl, int id) {
        this.appWidgetFeatureComponentImpl = appWidgetFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.widgetsync.domain.WidgetManager 
          // Time provider and settings interactor come from the SdkComponent, null-checked, while
          // context, module and scheduler come from the builder's values.
          return (T) AppWidgetFeatureModule_ProvideWidgetManagerFactory.provideWidgetManager(appWidgetFeatureComponentImpl.appWidgetFeatureModule, appWidgetFeatureComponentImpl.context, Preconditions.checkNotNullFromComponent(appWidgetFeatureComponentImpl.sdkComponent.getTimeProvider()), Preconditions.checkNotNullFromComponent(appWidgetFeatureComponentImpl.sdkComponent.getAppSettingsInteractor()), appWidgetFeatureComponentImpl.scheduler);

          // Only id 0 is created in this component, so any other id is an internal error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
