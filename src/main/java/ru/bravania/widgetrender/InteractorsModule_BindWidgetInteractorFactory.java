/*
 * Supplies WidgetInteractor through the module's bindWidgetInteractor method from a Lazy
 * WidgetInteractor. DaggerWidgetRenderComponent calls the static bindWidgetInteractor with the
 * Lazy from the SDK component and caches the result; get() on an instance of this factory does not
 * cache and calls the module each time.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.widget.domain.WidgetInteractor;

public final class InteractorsModule_BindWidgetInteractorFactory implements Factory<WidgetInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<WidgetInteractor>> widgetInteractorProvider;

  private InteractorsModule_BindWidgetInteractorFactory(InteractorsModule module, Provider<Lazy<WidgetInteractor>> widgetInteractorProvider) {
    this.module = module;
    this.widgetInteractorProvider = widgetInteractorProvider;
  }

  @Override
  public WidgetInteractor get() {
    return bindWidgetInteractor(module, widgetInteractorProvider.get());
  }

  public static InteractorsModule_BindWidgetInteractorFactory create(InteractorsModule module,
      Provider<Lazy<WidgetInteractor>> widgetInteractorProvider) {
    return new InteractorsModule_BindWidgetInteractorFactory(module, widgetInteractorProvider);
  }

  public static WidgetInteractor bindWidgetInteractor(InteractorsModule instance,
      Lazy<WidgetInteractor> widgetInteractor) {
    // A null from the module becomes a NullPointerException here, never a null return.
    return Preconditions.checkNotNullFromProvides(instance.bindWidgetInteractor(widgetInteractor));
  }
}
