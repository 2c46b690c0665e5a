/*
 * Supplies an AdviceActionSelector by pulling the Application from its provider and passing it to
 * the module's provideAdviceActionSelector, rejecting a null result.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.advice.AdviceActionSelector;

public final class AdviceModule_ProvideAdviceActionSelectorFactory implements Factory<AdviceActionSelector> {
  private final AdviceModule module;

  private final Provider<Application> applicationProvider;

  private AdviceModule_ProvideAdviceActionSelectorFactory(AdviceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdviceActionSelector get() {
    // No instance is kept here, so every get() fetches the Application again and calls the module
    // method again.
    return provideAdviceActionSelector(module, applicationProvider.get());
  }

  public static AdviceModule_ProvideAdviceActionSelectorFactory create(AdviceModule module,
      Provider<Application> applicationProvider) {
    return new AdviceModule_ProvideAdviceActionSelectorFactory(module, applicationProvider);
  }

  public static AdviceActionSelector provideAdviceActionSelector(AdviceModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null selector is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceActionSelector(application));
  }
}
