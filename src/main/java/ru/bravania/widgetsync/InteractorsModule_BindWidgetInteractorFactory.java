/*
 * Gives out WidgetInteractor through InteractorsModule. The provider yields a
 * Lazy<WidgetInteractor>, the module's bindWidgetInteractor maps it to the exposed interactor, and
 * a null check guards the result. create() is the public entry point because the constructor is
 * private.
 */
package ru.bravania.widgetsync;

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
    // provider.get() runs before the module call, and both run again on every get().
    return bindWidgetInteractor(module, widgetInteractorProvider.get());
  }

  public static InteractorsModule_BindWidgetInteractorFactory create(InteractorsModule module,
      Provider<Lazy<WidgetInteractor>> widgetInteractorProvider) {
    return new InteractorsModule_BindWidgetInteractorFactory(module, widgetInteractorProvider);
  }

  public static WidgetInteractor bindWidgetInteractor(InteractorsModule instance,
      Lazy<WidgetInteractor> widgetInteractor) {
    // A null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindWidgetInteractor(widgetInteractor));
  }
}
