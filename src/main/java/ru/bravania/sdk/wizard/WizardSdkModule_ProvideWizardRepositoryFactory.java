/*
 * Supplies a WizardRepository by handing the WizardStorage from its provider to
 * WizardSdkModule.provideWizardRepository. In the component, that provider wraps the builder's
 * storage instance, so every repository built here sees the same storage.
 */
package ru.bravania.sdk.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.wizard.data.WizardStorage;
import ru.bravania.sdk.wizard.domain.WizardRepository;

public final class WizardSdkModule_ProvideWizardRepositoryFactory implements Factory<WizardRepository> {
  private final WizardSdkModule module;

  private final Provider<WizardStorage> wizardStorageProvider;

  private WizardSdkModule_ProvideWizardRepositoryFactory(WizardSdkModule module,
      Provider<WizardStorage> wizardStorageProvider) {
    this.module = module;
    this.wizardStorageProvider = wizardStorageProvider;
  }

  @Override
  public WizardRepository get() {
    // The module builds a new repository on each call; the component's DoubleCheck wrapper is what
    // limits it to one.
    return provideWizardRepository(module, wizardStorageProvider.get());
  }

  public static WizardSdkModule_ProvideWizardRepositoryFactory create(WizardSdkModule module,
      Provider<WizardStorage> wizardStorageProvider) {
    return new WizardSdkModule_ProvideWizardRepositoryFactory(module, wizardStorageProvider);
  }

  public static WizardRepository provideWizardRepository(WizardSdkModule module,
      WizardStorage wizardStorage) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWizardRepository(wizardStorage));
  }
}
