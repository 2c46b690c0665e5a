/*
 * Supplies ChartsInteractor objects by calling a ChartsSdkModule instance's
 * provideChartsInteractor method with a repository taken from a provider. get resolves the
 * repository first and then calls the static helper, which rejects a null result. This class keeps
 * no result, and DaggerChartsSdkComponent wraps it in DoubleCheck so that one interactor is
 * shared.
 */
package ru.bravania.sdk.charts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.charts.domain.ChartsInteractor;
import ru.bravania.sdk.charts.domain.ChartsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartsSdkModule_ProvideChartsInteractorFactory implements Factory<ChartsInteractor> {
  private final ChartsSdkModule module;

  private final Provider<ChartsRepository> repositoryProvider;

  private ChartsSdkModule_ProvideChartsInteractorFactory(ChartsSdkModule module,
      Provider<ChartsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChartsInteractor get() {
    return provideChartsInteractor(module, repositoryProvider.get());
  }

  public static ChartsSdkModule_ProvideChartsInteractorFactory create(ChartsSdkModule module,
      Provider<ChartsRepository> repositoryProvider) {
    return new ChartsSdkModule_ProvideChartsInteractorFactory(module, repositoryProvider);
  }

  public static ChartsInteractor provideChartsInteractor(ChartsSdkModule instance,
      ChartsRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideChartsInteractor(repository));
  }
}
