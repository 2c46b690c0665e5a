/*
 * Supplies a WizardRouter from WizardSdkModule.provideWizardRouter, which takes no inputs, so
 * get() depends only on the module instance given to create().
 */
package ru.bravania.sdk.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.wizard.domain.model.WizardRouter;

public final class WizardSdkModule_ProvideWizardRouterFactory implements Factory<WizardRouter> {
  private final WizardSdkModule module;

  private WizardSdkModule_ProvideWizardRouterFactory(WizardSdkModule module) {
    this.module = module;
  }

  @Override
  public WizardRouter get() {
    return provideWizardRouter(module);
  }

  public static WizardSdkModule_ProvideWizardRouterFactory create(WizardSdkModule module) {
    return new WizardSdkModule_ProvideWizardRouterFactory(module);
  }

  public static WizardRouter provideWizardRouter(WizardSdkModule module) {
    // A null router from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(module.provideWizardRouter());
  }
}
