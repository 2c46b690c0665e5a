/*
 * Assembles the app properties component. The Builder takes one repository, and build() passes it
 * with a new AppPropertiesSdkModule to the implementation. The implementation wraps the repository
 * as a provider and the interactor factory in a cached provider, so getAppPropertiesInteractor
 * returns the same interactor on every call for one component.
 */
package ru.bravania.sdk.appproperties;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor;
import ru.bravania.sdk.appproperties.domain.AppPropertiesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppPropertiesSdkComponent {
  private DaggerAppPropertiesSdkComponent() {
  }

  public static AppPropertiesSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppPropertiesSdkComponent.Builder {
    private AppPropertiesRepository repository;

    @Override
    public Builder repository(AppPropertiesRepository repository) {
      // A null repository is refused right here with NullPointerException.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public AppPropertiesSdkComponent build() {
      // Calling build without setting the repository fails with IllegalStateException naming the
      // type.
      Preconditions.checkBuilderRequirement(repository, AppPropertiesRepository.class);
      return new AppPropertiesSdkComponentImpl(new AppPropertiesSdkModule(), repository);
    }
  }

  private static final class AppPropertiesSdkComponentImpl implements AppPropertiesSdkComponent {
    private final AppPropertiesSdkComponentImpl appPropertiesSdkComponentImpl = this;

    Provider<AppPropertiesRepository> repositoryProvider;

    Provider<AppPropertiesInteractor> provideAppPropertiesInteractorProvider;

    AppPropertiesSdkComponentImpl(AppPropertiesSdkModule appPropertiesSdkModuleParam,
        AppPropertiesRepository repositoryParam) {

      initialize(appPropertiesSdkModuleParam, repositoryParam);

    }

    private void initialize(final AppPropertiesSdkModule appPropertiesSdkModuleParam,
        final AppPropertiesRepository repositoryParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      // repositoryProvider must be assigned before this line, since the factory keeps the
      // reference. DoubleCheck makes the interactor on the first get and reuses it afterwards.
      this.provideAppPropertiesInteractorProvider = DoubleCheck.provider(AppPropertiesSdkModule_ProvideAppPropertiesInteractorFactory.create(appPropertiesSdkModuleParam, repositoryProvider));
    }

    @Override
    public AppPropertiesInteractor getAppPropertiesInteractor() {
      return provideAppPropertiesInteractorProvider.get();
    }
  }
}
