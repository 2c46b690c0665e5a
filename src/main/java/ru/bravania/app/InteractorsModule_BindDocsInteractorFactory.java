/*
 * Returns a DocsInteractor on each get by passing a kotlin Lazy, taken from the stored provider,
 * to the module's bindDocsInteractor. The static bindDocsInteractor does the module call and the
 * null check, so get just gathers the arguments.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.docs.domain.DocsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindDocsInteractorFactory implements Factory<DocsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<DocsInteractor>> docsInteractorProvider;

  private InteractorsModule_BindDocsInteractorFactory(InteractorsModule module,
      Provider<Lazy<DocsInteractor>> docsInteractorProvider) {
    this.module = module;
    this.docsInteractorProvider = docsInteractorProvider;
  }

  @Override
  public DocsInteractor get() {
    // Fetches the Lazy anew on every call; this factory holds no result of its own.
    return bindDocsInteractor(module, docsInteractorProvider.get());
  }

  public static InteractorsModule_BindDocsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DocsInteractor>> docsInteractorProvider) {
    return new InteractorsModule_BindDocsInteractorFactory(module, docsInteractorProvider);
  }

  public static DocsInteractor bindDocsInteractor(InteractorsModule instance,
      Lazy<DocsInteractor> docsInteractor) {
    // Preconditions turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindDocsInteractor(docsInteractor));
  }
}
