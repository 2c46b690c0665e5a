/*
 * Assembles the widget objects with Dagger from four repositories and a Scheduler supplied through
 * the builder. The build method checks that all five were set and passes them with a new
 * WidgetSdkModule to the component. The component wraps each repository in a constant provider and
 * feeds the four into the interactor factory behind DoubleCheck. As a result, getWidgetInteractor
 * creates the interactor on its first call and returns that same object afterwards.
 */
package ru.bravania.sdk.widget;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.widget.domain.WidgetIdRepository;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.sdk.widget.domain.WidgetRepository;
import ru.bravania.sdk.widget.domain.WidgetSettingsRepository;
import ru.bravania.sdk.widget.domain.WidgetUpdateRepository;

public final class DaggerWidgetSdkComponent {
  private DaggerWidgetSdkComponent() {
  }

  /**
   * Returns a fresh builder each time, so nothing is shared between components built from separate
   * builders.
   */
  public static WidgetSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements WidgetSdkComponent.Builder {
    private WidgetRepository repository;

    private WidgetIdRepository widgetIdRepository;

    private WidgetSettingsRepository widgetSettingsRepository;

    private WidgetUpdateRepository widgetUpdateRepository;

    private Scheduler scheduler;

    @Override
    public Builder repository(WidgetRepository repository) {
      // Rejects null at once with NullPointerException, so a null repository fails at the setter
      // call rather than at build.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder widgetIdRepository(WidgetIdRepository widgetIdRepository) {
      this.widgetIdRepository = Preconditions.checkNotNull(widgetIdRepository);
      return this;
    }

    @Override
    public Builder widgetSettingsRepository(WidgetSettingsRepository widgetSettingsRepository) {
      this.widgetSettingsRepository = Preconditions.checkNotNull(widgetSettingsRepository);
      return this;
    }

    @Override
    public Builder widgetUpdateRepository(WidgetUpdateRepository widgetUpdateRepository) {
      this.widgetUpdateRepository = Preconditions.checkNotNull(widgetUpdateRepository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public WidgetSdkComponent build() {
      // The checks run in the order written, so when several setters are missing the exception
      // names the first absent one. For example, WidgetRepository is reported before Scheduler.
      Preconditions.checkBuilderRequirement(repository, WidgetRepository.class);
      Preconditions.checkBuilderRequirement(widgetIdRepository, WidgetIdRepository.class);
      Preconditions.checkBuilderRequirement(widgetSettingsRepository, WidgetSettingsRepository.class);
      Preconditions.checkBuilderRequirement(widgetUpdateRepository, WidgetUpdateRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each build makes its own WidgetSdkModule and component, so two components never share
      // module state or a cached interactor.
      return new WidgetSdkComponentImpl(new WidgetSdkModule(), repository, widgetIdRepository, widgetSettingsRepository, widgetUpdateRepository, scheduler);
    }
  }

  private static final class WidgetSdkComponentImpl implements WidgetSdkComponent {
    private final WidgetSdkComponentImpl widgetSdkComponentImpl = this;

    Provider<WidgetInteractor> provideWidgetInteractorProvider;

    Provider<WidgetRepository> repositoryProvider;

    Provider<WidgetIdRepository> widgetIdRepositoryProvider;

    Provider<WidgetSettingsRepository> widgetSettingsRepositoryProvider;

    Provider<WidgetUpdateRepository> widgetUpdateRepositoryProvider;

    WidgetSdkComponentImpl(WidgetSdkModule widgetSdkModuleParam,
        WidgetRepository repositoryParam, WidgetIdRepository widgetIdRepositoryParam,
        WidgetSettingsRepository widgetSettingsRepositoryParam,
        WidgetUpdateRepository widgetUpdateRepositoryParam, Scheduler schedulerParam) {

      initialize(widgetSdkModuleParam, repositoryParam, widgetIdRepositoryParam, widgetSettingsRepositoryParam, widgetUpdateRepositoryParam, schedulerParam);

    }

    private void initialize(final WidgetSdkModule widgetSdkModuleParam,
        final WidgetRepository repositoryParam, final WidgetIdRepository widgetIdRepositoryParam,
        final WidgetSettingsRepository widgetSettingsRepositoryParam,
        final WidgetUpdateRepository widgetUpdateRepositoryParam, final Scheduler schedulerParam) {
      // The four repository providers must be set before the interactor provider below, because
      // the factory copies these references when it is created.
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.widgetIdRepositoryProvider = InstanceFactory.create(widgetIdRepositoryParam);
      this.widgetSettingsRepositoryProvider = InstanceFactory.create(widgetSettingsRepositoryParam);
      this.widgetUpdateRepositoryProvider = InstanceFactory.create(widgetUpdateRepositoryParam);
      // DoubleCheck makes the interactor a single instance per component: the first get runs the
      // factory, and later gets return the stored result.
      this.provideWidgetInteractorProvider = DoubleCheck.provider(WidgetSdkModule_ProvideWidgetInteractorFactory.create(widgetSdkModuleParam, repositoryProvider, widgetIdRepositoryProvider, widgetSettingsRepositoryProvider, widgetUpdateRepositoryProvider));

    }

    @Override
    public WidgetInteractor getWidgetInteractor() {
      // Calls from several threads still yield one interactor, because DoubleCheck locks around
      // the first creation.
      return provideWidgetInteractorProvider.get();
    }

  }
}
