/*
 * Assembles the charts dependency graph: the caller sets a ChartsRepository on the builder, build
 * checks that it is present, and the component then serves one lazily created ChartsInteractor.
 * The repository is held as a constant provider and the interactor provider is memoized. As a
 * result, the module method runs at most once per component, on the first getChartsInteractor
 * call.
 */
package ru.bravania.sdk.charts;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.charts.domain.ChartsInteractor;
import ru.bravania.sdk.charts.domain.ChartsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChartsSdkComponent {
  private DaggerChartsSdkComponent() {
  }

  public static ChartsSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ChartsSdkComponent.Builder {
    private ChartsRepository repository;

    @Override
    public Builder repository(ChartsRepository repository) {
      // A null argument is rejected here with NullPointerException, so a missing repository at
      // build time can only mean this setter was never called.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public ChartsSdkComponent build() {
      // Throws IllegalStateException naming ChartsRepository when the setter was skipped.
      Preconditions.checkBuilderRequirement(repository, ChartsRepository.class);
      return new ChartsSdkComponentImpl(new ChartsSdkModule(), repository);
    }
  }

  private static final class ChartsSdkComponentImpl implements ChartsSdkComponent {
    private final ChartsSdkComponentImpl chartsSdkComponentImpl = this;

    private Provider<ChartsRepository> repositoryProvider;

    private Provider<ChartsInteractor> provideChartsInteractorProvider;

    private ChartsSdkComponentImpl(ChartsSdkModule chartsSdkModuleParam,
        ChartsRepository repository) {

      initialize(chartsSdkModuleParam, repository);

    }

    private void initialize(final ChartsSdkModule chartsSdkModuleParam,
        final ChartsRepository repository) {
      this.repositoryProvider = InstanceFactory.create(repository);
      // DoubleCheck keeps the first interactor built, so repeated getChartsInteractor calls return
      // the same object.
      this.provideChartsInteractorProvider = DoubleCheck.provider(ChartsSdkModule_ProvideChartsInteractorFactory.create(chartsSdkModuleParam, repositoryProvider));
    }

    @Override
    public ChartsInteractor getChartsInteractor() {
      return provideChartsInteractorProvider.get();
    }
  }
}
