/*
 * Supplies a UserInteractor by passing the repository from its provider to
 * WizardSdkModule.provideUserInteractor. get() reads the repository again on each call and keeps
 * no result itself; caching comes only from wrapping this factory, as the component does with
 * DoubleCheck.
 */
package ru.bravania.sdk.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.wizard.domain.UserInteractor;
import ru.bravania.sdk.wizard.domain.UserRepository;

public final class WizardSdkModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final WizardSdkModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private WizardSdkModule_ProvideUserInteractorFactory(WizardSdkModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInteractor get() {
    return provideUserInteractor(module, userRepositoryProvider.get());
  }

  public static WizardSdkModule_ProvideUserInteractorFactory create(WizardSdkModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new WizardSdkModule_ProvideUserInteractorFactory(module, userRepositoryProvider);
  }

  public static UserInteractor provideUserInteractor(WizardSdkModule module,
      UserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(module.provideUserInteractor(userRepository));
  }
}
