/*
 * Builds the news SDK object graph: callers pass a NewsRepository and a Scheduler to the builder,
 * and build() checks that both were given before creating the component. The component hands out a
 * NewsInteractor that NewsSdkModule makes from the repository. That interactor is created on the
 * first getNewsInteractor() call and then reused for the life of that component instance.
 */
package ru.bravania.sdk.news;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.news.domain.NewsInteractor;
import ru.bravania.sdk.news.domain.NewsRepository;

public final class DaggerNewsSdkComponent {
  private DaggerNewsSdkComponent() {
  }

  public static NewsSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements NewsSdkComponent.Builder {
    private NewsRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(NewsRepository repository) {
      // Rejects null at once with a NullPointerException, so a bad value is caught here rather
      // than later at build().
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public NewsSdkComponent build() {
      // Throws IllegalStateException if repository() or scheduler() was never called; both are
      // required even though each setter already blocks null.
      Preconditions.checkBuilderRequirement(repository, NewsRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new NewsSdkComponentImpl(new NewsSdkModule(), repository, scheduler);
    }
  }

  private static final class NewsSdkComponentImpl implements NewsSdkComponent {
    private final NewsSdkComponentImpl newsSdkComponentImpl = this;

    Provider<NewsRepository> repositoryProvider;

    Provider<NewsInteractor> provideNewsInteractorProvider;

    NewsSdkComponentImpl(NewsSdkModule newsSdkModuleParam, NewsRepository repository,
        Scheduler scheduler) {

      initialize(newsSdkModuleParam, repository, scheduler);

    }

    private void initialize(final NewsSdkModule newsSdkModuleParam,
        final NewsRepository repository, final Scheduler scheduler) {
      this.repositoryProvider = InstanceFactory.create(repository);
      // DoubleCheck memoizes the factory, so the first get() calls NewsSdkModule and every later
      // get() on this component returns that same interactor.
      this.provideNewsInteractorProvider = DoubleCheck.provider(NewsSdkModule_ProvideNewsInteractorFactory.create(newsSdkModuleParam, repositoryProvider));
    }

    @Override
    public NewsInteractor getNewsInteractor() {
      return provideNewsInteractorProvider.get();
    }
  }
}
