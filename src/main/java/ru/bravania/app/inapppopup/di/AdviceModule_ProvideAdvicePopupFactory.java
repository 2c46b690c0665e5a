/*
 * Supplies the advice InAppPopup by resolving an AdviceAvailabilityManager and passing it to the
 * module's provideAdvicePopup, so the popup is built on whatever manager the graph binds.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.InAppPopup;
import ru.bravania.app.inapppopup.advice.AdviceAvailabilityManager;

public final class AdviceModule_ProvideAdvicePopupFactory implements Factory<InAppPopup> {
  private final AdviceModule module;

  private final Provider<AdviceAvailabilityManager> availabilityManagerProvider;

  private AdviceModule_ProvideAdvicePopupFactory(AdviceModule module,
      Provider<AdviceAvailabilityManager> availabilityManagerProvider) {
    this.module = module;
    this.availabilityManagerProvider = availabilityManagerProvider;
  }

  @Override
  public InAppPopup get() {
    // The manager provider is resolved on every call; whether this yields a shared or a fresh
    // manager depends on how that provider is bound.
    return provideAdvicePopup(module, availabilityManagerProvider.get());
  }

  public static AdviceModule_ProvideAdvicePopupFactory create(AdviceModule module,
      Provider<AdviceAvailabilityManager> availabilityManagerProvider) {
    return new AdviceModule_ProvideAdvicePopupFactory(module, availabilityManagerProvider);
  }

  public static InAppPopup provideAdvicePopup(AdviceModule instance,
      AdviceAvailabilityManager availabilityManager) {
    // A null popup from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvicePopup(availabilityManager));
  }
}
