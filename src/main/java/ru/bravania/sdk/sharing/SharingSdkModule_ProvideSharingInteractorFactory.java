/*
 * Creates a SharingInteractor by passing a repository to
 * SharingSdkModule.provideSharingInteractor. get() reads the repository provider and calls the
 * module on every call without caching; the sharing component adds caching by wrapping this
 * factory in DoubleCheck.
 */
package ru.bravania.sdk.sharing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.sharing.domain.SharingInteractor;
import ru.bravania.sdk.sharing.domain.SharingRepository;

public final class SharingSdkModule_ProvideSharingInteractorFactory implements Factory<SharingInteractor> {
  private final SharingSdkModule module;

  private final Provider<SharingRepository> repositoryProvider;

  private SharingSdkModule_ProvideSharingInteractorFactory(SharingSdkModule module,
      Provider<SharingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SharingInteractor get() {
    return provideSharingInteractor(module, repositoryProvider.get());
  }

  public static SharingSdkModule_ProvideSharingInteractorFactory create(SharingSdkModule module,
      Provider<SharingRepository> repositoryProvider) {
    return new SharingSdkModule_ProvideSharingInteractorFactory(module, repositoryProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException instead of handing null to
   * callers.
   */
  public static SharingInteractor provideSharingInteractor(SharingSdkModule instance,
      SharingRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharingInteractor(repository));
  }
}
