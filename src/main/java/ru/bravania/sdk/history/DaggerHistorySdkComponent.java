/*
 * Assembles a HistorySdkComponent around a single HistoryRepository that the caller supplies. The
 * builder rejects a null repository, and build fails until one is set; it then creates a new
 * HistorySdkModule and passes both to the implementation. There the repository becomes a constant
 * provider feeding the interactor factory. The DoubleCheck wrapper makes getHistoryInteractor
 * create the HistoryInteractor on the first call and return that same object afterwards.
 */
package ru.bravania.sdk.history;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.history.domain.HistoryRepository;

@SuppressWarnings("unused")
public final class DaggerHistorySdkComponent {
  private DaggerHistorySdkComponent() {
  }

  public static HistorySdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HistorySdkComponent.Builder {
    private HistoryRepository repository;

    @Override
    public Builder repository(HistoryRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public HistorySdkComponent build() {
      // Throws IllegalStateException when the repository was never set, so the component is never
      // built without one.
      Preconditions.checkBuilderRequirement(repository, HistoryRepository.class);
      return new HistorySdkComponentImpl(new HistorySdkModule(), repository);
    }
  }

  private static final class HistorySdkComponentImpl implements HistorySdkComponent {
    private final HistorySdkComponentImpl historySdkComponentImpl = this;

    Provider<HistoryRepository> repositoryProvider;

    Provider<HistoryInteractor> provideHistoryInteractorProvider;

    HistorySdkComponentImpl(HistorySdkModule historySdkModule,
        HistoryRepository repository) {

      initialize(historySdkModule, repository);

    }

    private void initialize(final HistorySdkModule historySdkModule,
        HistoryRepository repository) {
      // This provider returns this exact repository object on every get.
      this.repositoryProvider = InstanceFactory.create(repository);

      this.provideHistoryInteractorProvider =
        DoubleCheck.provider(
            HistorySdkModule_ProvideHistoryInteractorFactory.create(
                    historySdkModule, repositoryProvider));
    }

    @Override
    public HistoryInteractor getHistoryInteractor() {
      return provideHistoryInteractorProvider.get();
    }
  }
}
