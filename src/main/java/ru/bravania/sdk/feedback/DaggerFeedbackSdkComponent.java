/*
 * Assembles a FeedbackSdkComponent from a FeedbackRepositoryProvider and a Scheduler that the
 * caller supplies. The builder collects both values, rejects a null at each setter and refuses to
 * build until both are set; build then creates a new FeedbackSdkModule and hands everything to the
 * component implementation. The implementation wraps the two inputs as constant providers and
 * feeds them to the interactor factory. That factory is wrapped so the first getFeedbackInteractor
 * call creates the interactor and later calls return the same instance.
 */
package ru.bravania.sdk.feedback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.feedback.domain.FeedbackInteractor;
import ru.bravania.sdk.feedback.domain.FeedbackRepositoryProvider;

@SuppressWarnings("unused")
public final class DaggerFeedbackSdkComponent {
  private DaggerFeedbackSdkComponent() {
  }

  public static FeedbackSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FeedbackSdkComponent.Builder {
    private FeedbackRepositoryProvider repositoryProvider;

    private Scheduler scheduler;

    @Override
    public Builder repositoryProvider(FeedbackRepositoryProvider repositoryProvider) {
      // A null is rejected here with a NullPointerException, so a stored field is never null;
      // calling this again replaces the earlier value.
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public FeedbackSdkComponent build() {
      // If either requirement is unset, build throws IllegalStateException before any module or
      // component is created; the repository is checked first, so when both are missing the error
      // names FeedbackRepositoryProvider.
      Preconditions.checkBuilderRequirement(repositoryProvider, FeedbackRepositoryProvider.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new FeedbackSdkComponentImpl(new FeedbackSdkModule(), repositoryProvider, scheduler);
    }
  }

  private static final class FeedbackSdkComponentImpl implements FeedbackSdkComponent {
    private final FeedbackSdkComponentImpl feedbackSdkComponentImpl = this;

    Provider<FeedbackRepositoryProvider> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<FeedbackInteractor> provideFeedbackInteractorProvider;

    FeedbackSdkComponentImpl(FeedbackSdkModule feedbackSdkModule,
        FeedbackRepositoryProvider repositoryProvider, Scheduler scheduler) {

      initialize(feedbackSdkModule, repositoryProvider, scheduler);

    }

    private void initialize(final FeedbackSdkModule feedbackSdkModule,
        FeedbackRepositoryProvider repositoryProvider, Scheduler scheduler) {
      this.repositoryProvider = InstanceFactory.create(repositoryProvider);
      this.schedulerProvider = InstanceFactory.create(scheduler);

      // DoubleCheck caches the first result, so each component instance holds at most one
      // FeedbackInteractor, while a second built component gets its own.
      this.provideFeedbackInteractorProvider =
        DoubleCheck.provider(
            FeedbackSdkModule_ProvideFeedbackInteractorFactory.create(
                    feedbackSdkModule, this.repositoryProvider, schedulerProvider));
    }

    @Override
    public FeedbackInteractor getFeedbackInteractor() {
      return provideFeedbackInteractorProvider.get();
    }
  }
}
