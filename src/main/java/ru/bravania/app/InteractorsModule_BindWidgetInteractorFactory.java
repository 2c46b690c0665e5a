/*
 * Provides WidgetInteractor for injection. Control runs from get() to the provider for a
 * kotlin.Lazy<WidgetInteractor>, then to InteractorsModule.bindWidgetInteractor, and then to a
 * null check that throws NullPointerException if it fails.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.widget.domain.WidgetInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindWidgetInteractorFactory implements Factory<WidgetInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<WidgetInteractor>> widgetInteractorProvider;

  private InteractorsModule_BindWidgetInteractorFactory(InteractorsModule module,
      Provider<Lazy<WidgetInteractor>> widgetInteractorProvider) {
    this.module = module;
    this.widgetInteractorProvider = widgetInteractorProvider;
  }

  @Override
  public WidgetInteractor get() {
    // No caching here, so each request repeats the provider and module calls.
    return bindWidgetInteractor(module, widgetInteractorProvider.get());
  }

  public static InteractorsModule_BindWidgetInteractorFactory create(InteractorsModule module,
      Provider<Lazy<WidgetInteractor>> widgetInteractorProvider) {
    // This public builder is needed because the constructor is private.
    return new InteractorsModule_BindWidgetInteractorFactory(module, widgetInteractorProvider);
  }

  public static WidgetInteractor bindWidgetInteractor(InteractorsModule instance,
      Lazy<WidgetInteractor> widgetInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindWidgetInteractor(widgetInteractor));
  }
}
