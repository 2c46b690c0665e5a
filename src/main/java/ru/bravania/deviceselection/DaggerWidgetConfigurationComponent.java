/*
 * Dagger component that turns an SdkComponent, a widget id and a scheduler into
 * SelectDeviceViewModelFactory instances. The nested Builder collects the three inputs and rejects
 * null in each setter. build() refuses to proceed until all three have been supplied. The
 * component keeps these inputs, and on every getViewModelFactory() call it fetches the user and
 * widget interactors from the SdkComponent again and builds a new factory from them.
 */
package ru.bravania.deviceselection;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import ru.bravania.sdk.SdkComponent;

public final class DaggerWidgetConfigurationComponent implements WidgetConfigurationComponent {
  private final SdkComponent sdkComponent;

  private final DaggerWidgetConfigurationComponent widgetConfigurationComponent = this;

  private final Integer appWidgetId;

  private final Scheduler scheduler;

  private DaggerWidgetConfigurationComponent(
      SdkComponent sdkComponentParam, Integer appWidgetIdParam, Scheduler schedulerParam) {
    this.sdkComponent = sdkComponentParam;
    this.appWidgetId = appWidgetIdParam;
    this.scheduler = schedulerParam;
  }

  public static WidgetConfigurationComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public SelectDeviceViewModelFactory getViewModelFactory() {
    // checkNotNullFromComponent throws if the SdkComponent returns null for either interactor, so
    // a null never reaches the factory's constructor.
    return new SelectDeviceViewModelFactory(Preconditions.checkNotNullFromComponent(sdkComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(sdkComponent.getWidgetInteractor()), appWidgetId, scheduler);
  }

  private static final class Builder implements WidgetConfigurationComponent.Builder {
    private SdkComponent sdkComponent;

    private Integer appWidgetId;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public Builder appWidgetId(int appWidgetId) {
      // The int is boxed before the check, so this check cannot fail. An id that was never set is
      // caught in build() instead, because the field stays null until this setter runs.
      this.appWidgetId = Preconditions.checkNotNull(appWidgetId);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public WidgetConfigurationComponent build() {
      // Each requirement check fails when its setter was never called, so a partly filled builder
      // cannot produce a component.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      Preconditions.checkBuilderRequirement(appWidgetId, Integer.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new DaggerWidgetConfigurationComponent(sdkComponent, appWidgetId, scheduler);
    }
  }
}
