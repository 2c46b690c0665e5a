/*
 * Resolves VisionInteractor by passing the kotlin.Lazy<VisionInteractor> from the stored provider
 * to InteractorsModule.bindVisionInteractor and returning the checked result. get() keeps no state
 * between calls beyond the two fields set in the constructor.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.vision.domain.VisionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindVisionInteractorFactory implements Factory<VisionInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<VisionInteractor>> visionInteractorProvider;

  private InteractorsModule_BindVisionInteractorFactory(InteractorsModule module,
      Provider<Lazy<VisionInteractor>> visionInteractorProvider) {
    this.module = module;
    this.visionInteractorProvider = visionInteractorProvider;
  }

  @Override
  public VisionInteractor get() {
    // The provider is read first, then the module method runs with its Lazy.
    return bindVisionInteractor(module, visionInteractorProvider.get());
  }

  public static InteractorsModule_BindVisionInteractorFactory create(InteractorsModule module,
      Provider<Lazy<VisionInteractor>> visionInteractorProvider) {
    return new InteractorsModule_BindVisionInteractorFactory(module, visionInteractorProvider);
  }

  public static VisionInteractor bindVisionInteractor(InteractorsModule instance,
      Lazy<VisionInteractor> visionInteractor) {
    // checkNotNullFromProvides throws NullPointerException when this value would be null.
    return Preconditions.checkNotNullFromProvides(instance.bindVisionInteractor(visionInteractor));
  }
}
