/*
 * Produces a WidgetInteractor by fetching four repositories from their providers and handing them
 * to WidgetSdkModule.provideWidgetInteractor. The private constructor keeps creation behind
 * create. The static provideWidgetInteractor lets callers that already hold the repositories skip
 * the providers entirely. A null from the module method is turned into an exception.
 */
package ru.bravania.sdk.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.widget.domain.WidgetIdRepository;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.sdk.widget.domain.WidgetRepository;
import ru.bravania.sdk.widget.domain.WidgetSettingsRepository;
import ru.bravania.sdk.widget.domain.WidgetUpdateRepository;

public final class WidgetSdkModule_ProvideWidgetInteractorFactory implements Factory<WidgetInteractor> {
  private final WidgetSdkModule module;

  private final Provider<WidgetRepository> repositoryProvider;

  private final Provider<WidgetIdRepository> widgetIdRepositoryProvider;

  private final Provider<WidgetSettingsRepository> widgetSettingsRepositoryProvider;

  private final Provider<WidgetUpdateRepository> widgetUpdateRepositoryProvider;

  private WidgetSdkModule_ProvideWidgetInteractorFactory(WidgetSdkModule module,
      Provider<WidgetRepository> repositoryProvider,
      Provider<WidgetIdRepository> widgetIdRepositoryProvider,
      Provider<WidgetSettingsRepository> widgetSettingsRepositoryProvider,
      Provider<WidgetUpdateRepository> widgetUpdateRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.widgetIdRepositoryProvider = widgetIdRepositoryProvider;
    this.widgetSettingsRepositoryProvider = widgetSettingsRepositoryProvider;
    this.widgetUpdateRepositoryProvider = widgetUpdateRepositoryProvider;
  }

  @Override
  public WidgetInteractor get() {
    // Providers are read in the same order as the module method's parameters. Each get call
    // produces a new interactor, and the component's DoubleCheck wrapper limits this to one call
    // per component.
    return provideWidgetInteractor(module, repositoryProvider.get(), widgetIdRepositoryProvider.get(), widgetSettingsRepositoryProvider.get(), widgetUpdateRepositoryProvider.get());
  }

  public static WidgetSdkModule_ProvideWidgetInteractorFactory create(WidgetSdkModule module,
      Provider<WidgetRepository> repositoryProvider,
      Provider<WidgetIdRepository> widgetIdRepositoryProvider,
      Provider<WidgetSettingsRepository> widgetSettingsRepositoryProvider,
      Provider<WidgetUpdateRepository> widgetUpdateRepositoryProvider) {
    // Only stores the providers and reads none of them until get, so creating the factory does no
    // work even if a provider is costly to query.
    return new WidgetSdkModule_ProvideWidgetInteractorFactory(module, repositoryProvider, widgetIdRepositoryProvider, widgetSettingsRepositoryProvider, widgetUpdateRepositoryProvider);
  }

  public static WidgetInteractor provideWidgetInteractor(WidgetSdkModule instance,
      WidgetRepository repository, WidgetIdRepository widgetIdRepository,
      WidgetSettingsRepository widgetSettingsRepository,
      WidgetUpdateRepository widgetUpdateRepository) {
    // Fails with NullPointerException when the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetInteractor(repository, widgetIdRepository, widgetSettingsRepository, widgetUpdateRepository));
  }
}
