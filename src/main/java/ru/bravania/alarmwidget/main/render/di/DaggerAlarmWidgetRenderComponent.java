/*
 * Builds the render component: a builder collects a Context and an SdkComponent, then the
 * component hands out an AlarmWidgetRenderer and an AlarmWidgetInteractor. Each is produced on
 * first request by a SwitchingProvider that dispatches on an integer id to the matching module
 * factory. DoubleCheck keeps that first result for every later call on the same component
 * instance. The renderer comes from AlarmWidgetRenderModule with the stored Context, and the
 * interactor comes from InteractorsModule fed with a Lazy taken from the SdkComponent.
 */
package ru.bravania.alarmwidget.main.render.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.alarmwidget.main.render.AlarmWidgetRenderer;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAlarmWidgetRenderComponent {
  private DaggerAlarmWidgetRenderComponent() {
  }

  public static AlarmWidgetRenderComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AlarmWidgetRenderComponent.Builder {
    private SdkComponent sdkComponent;

    private Context context;

    @Override
    public Builder context(Context context) {
      // Null is rejected here with NullPointerException, so a field still null at build time can
      // only mean this setter was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public AlarmWidgetRenderComponent build() {
      // Both setters must run before build; a field still null makes checkBuilderRequirement throw
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Fresh module instances are created on each build, so two components share no module
      // objects or cached results.
      return new AlarmWidgetRenderComponentImpl(new AlarmWidgetRenderModule(), new InteractorsModule(), sdkComponent, context);
    }
  }

  private static final class AlarmWidgetRenderComponentImpl implements AlarmWidgetRenderComponent {
    private final InteractorsModule interactorsModule;

    /**
     * Self reference handed to each SwitchingProvider so it can read this component's modules,
     * Context and SdkComponent when get runs.
     */
    private final AlarmWidgetRenderComponentImpl alarmWidgetRenderComponentImpl = this;

    private final SdkComponent sdkComponent;

    private Provider<AlarmWidgetRenderer> provideAlarmWidgetRendererProvider;

    private Provider<AlarmWidgetInteractor> bindAlarmWidgetInteractorProvider;

    private final AlarmWidgetRenderModule alarmWidgetRenderModule;

    private final Context context;

    AlarmWidgetRenderComponentImpl(AlarmWidgetRenderModule alarmWidgetRenderModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        Context contextParam) {
      this.alarmWidgetRenderModule = alarmWidgetRenderModuleParam;
      this.context = contextParam;
      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      initialize(alarmWidgetRenderModuleParam, interactorsModuleParam, sdkComponentParam, contextParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlarmWidgetRenderModule alarmWidgetRenderModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam) {
      // These ids must match the cases in SwitchingProvider.get: 0 yields the renderer and 1 the
      // interactor. Wrapping in DoubleCheck makes each a per-component singleton, and nothing is
      // built until the first get.
      this.provideAlarmWidgetRendererProvider = DoubleCheck.provider(new SwitchingProvider<AlarmWidgetRenderer>(alarmWidgetRenderComponentImpl, 0));
      this.bindAlarmWidgetInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AlarmWidgetInteractor>(alarmWidgetRenderComponentImpl, 1));
    }

    @Override
    public AlarmWidgetRenderer getAlarmWidgetRenderer() {
      return provideAlarmWidgetRendererProvider.get();
    }

    @Override
    public AlarmWidgetInteractor getAlarmWidgetInteractor() {
      return bindAlarmWidgetInteractorProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AlarmWidgetRenderComponentImpl alarmWidgetRenderComponentImpl;

      private final int id;

      SwitchingProvider(AlarmWidgetRenderComponentImpl alarmWidgetRenderComponentImpl, int id) {
        this.alarmWidgetRenderComponentImpl = alarmWidgetRenderComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id other than 0 or 1 throws AssertionError, which can only happen if initialize and
        // this switch drift apart.
        switch (id) {
          case 0: // ru.bravania.alarmwidget.main.render.AlarmWidgetRenderer 
          return (T) AlarmWidgetRenderModule_ProvideAlarmWidgetRendererFactory.provideAlarmWidgetRenderer(alarmWidgetRenderComponentImpl.alarmWidgetRenderModule, alarmWidgetRenderComponentImpl.context);

          case 1: // ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor 
          // A null Lazy from the SdkComponent throws NullPointerException; a non-null Lazy is
          // passed on to the module method as it is.
          return (T) InteractorsModule_BindAlarmWidgetInteractorFactory.bindAlarmWidgetInteractor(alarmWidgetRenderComponentImpl.interactorsModule, Preconditions.<kotlin.Lazy<AlarmWidgetInteractor>>checkNotNullFromComponent(alarmWidgetRenderComponentImpl.sdkComponent.getAlarmWidgetInteractor()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
