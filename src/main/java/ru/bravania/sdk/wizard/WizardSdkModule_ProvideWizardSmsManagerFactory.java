/*
 * Wraps an SmsManager into a WizardSmsManager by calling WizardSdkModule.provideWizardSmsManager
 * with the SMS manager and a Scheduler. In the component both come from the builder, and the same
 * scheduler provider also feeds the wizard interactor factory. get() resolves both providers on
 * every call and returns whatever the module builds, caching nothing.
 */
package ru.bravania.sdk.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.wizard.domain.WizardSmsManager;
import ru.bravania.sdk.common.sms.SmsManager;

public final class WizardSdkModule_ProvideWizardSmsManagerFactory implements Factory<WizardSmsManager> {
  private final WizardSdkModule module;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private WizardSdkModule_ProvideWizardSmsManagerFactory(WizardSdkModule module,
      Provider<SmsManager> smsManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.smsManagerProvider = smsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WizardSmsManager get() {
    // The SMS manager is resolved before the scheduler; a failure in either one stops the module
    // call.
    return provideWizardSmsManager(module, smsManagerProvider.get(), schedulerProvider.get());
  }

  public static WizardSdkModule_ProvideWizardSmsManagerFactory create(WizardSdkModule module,
      Provider<SmsManager> smsManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new WizardSdkModule_ProvideWizardSmsManagerFactory(module, smsManagerProvider, schedulerProvider);
  }

  public static WizardSmsManager provideWizardSmsManager(WizardSdkModule module,
      SmsManager smsManager, Scheduler scheduler) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideWizardSmsManager(smsManager, scheduler));
  }
}
