/*
 * Assembles a SharingInteractor from a SharingRepository that the caller supplies, using Dagger's
 * internal helpers. The caller gets a builder from builder(), sets the repository and calls
 * build(), which checks that the repository was set and creates the component. The component wraps
 * the repository in a fixed-instance provider and passes it to the module factory behind
 * DoubleCheck. As a result, getSharingInteractor returns the same interactor on every call to one
 * component instance.
 */
package ru.bravania.sdk.sharing;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.sharing.domain.SharingInteractor;
import ru.bravania.sdk.sharing.domain.SharingRepository;

public final class DaggerSharingSdkComponent {
  private DaggerSharingSdkComponent() {
  }

  public static SharingSdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the repository until build(). A second call to repository() replaces the earlier value,
   * and passing null throws NullPointerException at once.
   */
  private static final class Builder implements SharingSdkComponent.Builder {
    private SharingRepository repository;

    @Override
    public Builder repository(SharingRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public SharingSdkComponent build() {
      // Throws IllegalStateException if repository() was never called, so a missing dependency
      // shows up here rather than when the interactor is first requested.
      Preconditions.checkBuilderRequirement(repository, SharingRepository.class);
      return new SharingSdkComponentImpl(new SharingSdkModule(), repository);
    }
  }

  private static final class SharingSdkComponentImpl implements SharingSdkComponent {
    private final SharingSdkComponentImpl sharingSdkComponentImpl = this;

    Provider<SharingInteractor> provideSharingInteractorProvider;

    Provider<SharingRepository> repositoryProvider;

    SharingSdkComponentImpl(SharingSdkModule sharingSdkModuleParam,
        SharingRepository repository) {
      initialize(sharingSdkModuleParam, repository);
    }

    private void initialize(final SharingSdkModule sharingSdkModuleParam,
        final SharingRepository repository) {
      this.repositoryProvider = InstanceFactory.create(repository);
      // The repository provider must be assigned before this line because create captures its
      // current value. Each component gets a new SharingSdkModule from build(), so the interactor
      // is shared within one component only.
      this.provideSharingInteractorProvider = DoubleCheck.provider(SharingSdkModule_ProvideSharingInteractorFactory.create(sharingSdkModuleParam, repositoryProvider));
    }

    @Override
    public SharingInteractor getSharingInteractor() {
      return provideSharingInteractorProvider.get();
    }
  }
}
