/*
 * Supplies a VisionInteractor by reading a repository, a load limit and a scheduler from three
 * providers and passing them to VisionSdkModule.providerVisionInteractor. The instance get path
 * and the static path share one helper, which turns a null result into an exception.
 */
package ru.bravania.sdk.vision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.vision.domain.VisionInteractor;
import ru.bravania.sdk.vision.domain.VisionRepository;

public final class VisionSdkModule_ProviderVisionInteractorFactory implements Factory<VisionInteractor> {
  private final VisionSdkModule module;

  private final Provider<VisionRepository> repositoryProvider;

  private final Provider<Integer> visionGalleryLoadLimitProvider;

  private final Provider<Scheduler> schedulerProvider;

  private VisionSdkModule_ProviderVisionInteractorFactory(VisionSdkModule module,
      Provider<VisionRepository> repositoryProvider,
      Provider<Integer> visionGalleryLoadLimitProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.visionGalleryLoadLimitProvider = visionGalleryLoadLimitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VisionInteractor get() {
    // Each call reads every provider again and builds a new interactor, so caching is left to the
    // caller, such as the DoubleCheck wrapper in the component. The Integer from the limit
    // provider is unboxed to int in this call, so that provider must not yield null.
    return providerVisionInteractor(module, repositoryProvider.get(), visionGalleryLoadLimitProvider.get(), schedulerProvider.get());
  }

  public static VisionSdkModule_ProviderVisionInteractorFactory create(VisionSdkModule module,
      Provider<VisionRepository> repositoryProvider,
      Provider<Integer> visionGalleryLoadLimitProvider, Provider<Scheduler> schedulerProvider) {
    return new VisionSdkModule_ProviderVisionInteractorFactory(module, repositoryProvider, visionGalleryLoadLimitProvider, schedulerProvider);
  }

  public static VisionInteractor providerVisionInteractor(VisionSdkModule instance,
      VisionRepository repository, int visionGalleryLoadLimit, Scheduler scheduler) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.providerVisionInteractor(repository, visionGalleryLoadLimit, scheduler));
  }
}
