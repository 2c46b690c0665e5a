/*
 * Assembles the vision feature's objects with Dagger. A builder collects a gallery load limit, a
 * VisionRepository and a Scheduler, checks that all three were set, and passes them with a new
 * VisionSdkModule to the component. The component wraps each supplied value in a constant provider
 * and feeds those into the interactor factory behind a DoubleCheck. As a result,
 * getVisionInteractor creates the interactor on its first call and returns that same object
 * afterwards.
 */
package ru.bravania.sdk.vision;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.vision.domain.VisionInteractor;
import ru.bravania.sdk.vision.domain.VisionRepository;

public final class DaggerVisionSdkComponent {
  private DaggerVisionSdkComponent() {
  }

  /**
   * Each call returns a new, empty builder, and all three setters must be called before build.
   */
  public static VisionSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VisionSdkComponent.Builder {
    private Integer visionGalleryLoadLimit;

    private VisionRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder visionGalleryLoadLimit(int visionGalleryLoadLimit) {
      // The int is boxed so the field stays null until it is set, and build uses that null to spot
      // a missing limit. For example, 20 is stored as Integer 20 and the factory later unboxes it
      // back to int 20.
      this.visionGalleryLoadLimit = Preconditions.checkNotNull(visionGalleryLoadLimit);
      return this;
    }

    @Override
    public Builder repository(VisionRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public VisionSdkComponent build() {
      // Each check throws IllegalStateException naming the class when its setter was never called,
      // so a component is never built with one of the three values missing.
      Preconditions.checkBuilderRequirement(visionGalleryLoadLimit, Integer.class);
      Preconditions.checkBuilderRequirement(repository, VisionRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new VisionSdkComponentImpl(new VisionSdkModule(), visionGalleryLoadLimit, repository, scheduler);
    }
  }

  private static final class VisionSdkComponentImpl implements VisionSdkComponent {
    private final VisionSdkComponentImpl visionSdkComponentImpl = this;

    Provider<VisionInteractor> providerVisionInteractorProvider;

    Provider<VisionRepository> repositoryProvider;

    Provider<Integer> visionGalleryLoadLimitProvider;

    Provider<Scheduler> schedulerProvider;

    VisionSdkComponentImpl(VisionSdkModule visionSdkModuleParam,
        Integer visionGalleryLoadLimitParam, VisionRepository repositoryParam,
        Scheduler schedulerParam) {

      initialize(visionSdkModuleParam, visionGalleryLoadLimitParam, repositoryParam, schedulerParam);

    }

    private void initialize(final VisionSdkModule visionSdkModuleParam,
        final Integer visionGalleryLoadLimitParam, final VisionRepository repositoryParam,
        final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.visionGalleryLoadLimitProvider = InstanceFactory.create(visionGalleryLoadLimitParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // This is assigned last because it takes the three providers above. DoubleCheck caches the
      // first result, so every getVisionInteractor call on this component shares one interactor.
      this.providerVisionInteractorProvider = DoubleCheck.provider(VisionSdkModule_ProviderVisionInteractorFactory.create(visionSdkModuleParam, repositoryProvider, visionGalleryLoadLimitProvider, schedulerProvider));

    }

    @Override
    public VisionInteractor getVisionInteractor() {
      return providerVisionInteractorProvider.get();
    }

  }
}
