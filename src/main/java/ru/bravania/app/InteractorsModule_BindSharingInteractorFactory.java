/*
 * Provides SharingInteractor for injection by calling InteractorsModule.bindSharingInteractor with
 * a kotlin.Lazy<SharingInteractor> taken from the stored provider. The module instance and the
 * provider are fixed at creation. get() holds no cache, so each call asks both again.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.sharing.domain.SharingInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindSharingInteractorFactory implements Factory<SharingInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SharingInteractor>> sharingInteractorProvider;

  private InteractorsModule_BindSharingInteractorFactory(InteractorsModule module,
      Provider<Lazy<SharingInteractor>> sharingInteractorProvider) {
    this.module = module;
    this.sharingInteractorProvider = sharingInteractorProvider;
  }

  @Override
  public SharingInteractor get() {
    return bindSharingInteractor(module, sharingInteractorProvider.get());
  }

  public static InteractorsModule_BindSharingInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SharingInteractor>> sharingInteractorProvider) {
    // The constructor is private, so every instance is built through this method.
    return new InteractorsModule_BindSharingInteractorFactory(module, sharingInteractorProvider);
  }

  public static SharingInteractor bindSharingInteractor(InteractorsModule instance,
      Lazy<SharingInteractor> sharingInteractor) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException
    // when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSharingInteractor(sharingInteractor));
  }
}
