/*
 * Supplies an InAppPopupShowStatusHolder by calling InAppModule.provideInAppPopupShowStatusHolder.
 * That method takes no arguments, so the factory holds only the module.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder;

public final class InAppModule_ProvideInAppPopupShowStatusHolderFactory implements Factory<InAppPopupShowStatusHolder> {
  private final InAppModule module;

  private InAppModule_ProvideInAppPopupShowStatusHolderFactory(InAppModule module) {
    this.module = module;
  }

  @Override
  public InAppPopupShowStatusHolder get() {
    // Each get calls the module again, because nothing is cached here.
    return provideInAppPopupShowStatusHolder(module);
  }

  public static InAppModule_ProvideInAppPopupShowStatusHolderFactory create(InAppModule module) {
    return new InAppModule_ProvideInAppPopupShowStatusHolderFactory(module);
  }

  public static InAppPopupShowStatusHolder provideInAppPopupShowStatusHolder(InAppModule instance) {
    // A null holder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppPopupShowStatusHolder());
  }
}
