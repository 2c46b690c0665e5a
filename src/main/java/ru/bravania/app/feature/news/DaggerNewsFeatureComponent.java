/*
 * Builds the news feature's dependency graph from an AppComponent. The builder requires an
 * AppComponent and then creates the feature component with a new NewsFeatureModule. The feature
 * component holds one navigator provider wrapped in DoubleCheck, so the navigator is made once per
 * component and shared by both child view components. The child components, for the news list and
 * for one full news item, read the news interactor and UI scheduler from the AppComponent on every
 * request. Each view model factory returned is a new object per call.
 */
package ru.bravania.app.feature.news;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.news.model.ItemNewsFullInfo;
import ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewComponent;
import ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModelFactory;
import ru.bravania.app.feature.news.newslist.NewsViewComponent;

public final class DaggerNewsFeatureComponent {
  private DaggerNewsFeatureComponent() {
  }

  public static NewsFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements NewsFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately, so a missing argument fails at this call rather than later
      // in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewsFeatureComponent build() {
      // build fails if appComponent was never called, because every provider below reads from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NewsFeatureComponentImpl(new NewsFeatureModule(), appComponent);
    }
  }

  private static final class NewsFeatureComponentImpl implements NewsFeatureComponent {
    private final NewsFeatureModule newsFeatureModule;

    private final AppComponent appComponent;

    /**
     * This self reference is passed to the child builders and to the switching provider so they
     * can reach this component's module and AppComponent.
     */
    private final NewsFeatureComponentImpl newsFeatureComponentImpl = this;

    Provider<NewsFeatureNavigator> provideNewsFeatureNavigatorProvider;

    NewsFeatureComponentImpl(NewsFeatureModule newsFeatureModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.newsFeatureModule = newsFeatureModuleParam;
      initialize(newsFeatureModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsFeatureModule newsFeatureModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first value that SwitchingProvider id 0 produces, so every later
      // get returns the same navigator for this component.
      this.provideNewsFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<NewsFeatureNavigator>(newsFeatureComponentImpl, 0));
    }

    @Override
    public NewsViewComponent.Builder getNewsViewComponentBuilder() {
      return new NewsViewComponentBuilder(newsFeatureComponentImpl);
    }

    @Override
    public NewsFullInfoViewComponent.Builder getNewsFullInfoViewComponentBuilder() {
      return new NewsFullInfoViewComponentBuilder(newsFeatureComponentImpl);
    }

    @Override
    public NewsViewModelFactory getViewModelFactory() {
      // Unlike the child components, this returns a factory built with no dependencies, and a new
      // one on each call.
      return new NewsViewModelFactory();
    }

    @Override
    public Scheduler getUiScheduler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final NewsFeatureComponentImpl newsFeatureComponentImpl;

      private final int id;

      SwitchingProvider(NewsFeatureComponentImpl newsFeatureComponentImpl, int id) {
        this.newsFeatureComponentImpl = newsFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // initialize assigns only id 0; any other id means the wiring is wrong, and it throws
        // AssertionError.
        switch (id) {
          case 0: // ru.bravania.app.feature.news.NewsFeatureNavigator 
          return (T) NewsFeatureModule_ProvideNewsFeatureNavigatorFactory.provideNewsFeatureNavigator(newsFeatureComponentImpl.newsFeatureModule, Preconditions.checkNotNullFromComponent(newsFeatureComponentImpl.appComponent.getApplication()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class NewsViewComponentBuilder implements NewsViewComponent.Builder {
    private final NewsFeatureComponentImpl newsFeatureComponentImpl;

    private NewsViewComponentBuilder(NewsFeatureComponentImpl newsFeatureComponentImpl) {
      this.newsFeatureComponentImpl = newsFeatureComponentImpl;
    }

    @Override
    public NewsViewComponent build() {
      return new NewsViewComponentImpl(newsFeatureComponentImpl);
    }
  }

  private static final class NewsViewComponentImpl implements NewsViewComponent {
    private final NewsFeatureComponentImpl newsFeatureComponentImpl;

    private final NewsViewComponentImpl newsViewComponentImpl = this;

    NewsViewComponentImpl(NewsFeatureComponentImpl newsFeatureComponentImpl) {
      this.newsFeatureComponentImpl = newsFeatureComponentImpl;
    }

    @Override
    public ru.bravania.app.feature.news.newslist.NewsViewModelFactory getViewModelFactory() {
      // Each call builds a new list view model factory. The interactor and scheduler are read
      // again from AppComponent and checked for null, while the navigator comes from the cached
      // provider.
      return new ru.bravania.app.feature.news.newslist.NewsViewModelFactory(Preconditions.checkNotNullFromComponent(newsFeatureComponentImpl.appComponent.getNewsInteractor()), newsFeatureComponentImpl.provideNewsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(newsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class NewsFullInfoViewComponentBuilder implements NewsFullInfoViewComponent.Builder {
    private final NewsFeatureComponentImpl newsFeatureComponentImpl;

    private ItemNewsFullInfo news;

    private NewsFullInfoViewComponentBuilder(NewsFeatureComponentImpl newsFeatureComponentImpl) {
      this.newsFeatureComponentImpl = newsFeatureComponentImpl;
    }

    @Override
    public NewsFullInfoViewComponentBuilder news(ItemNewsFullInfo news) {
      this.news = Preconditions.checkNotNull(news);
      return this;
    }

    @Override
    public NewsFullInfoViewComponent build() {
      // news is required: build throws if the news method was never called, and that method itself
      // throws on null.
      Preconditions.checkBuilderRequirement(news, ItemNewsFullInfo.class);
      return new NewsFullInfoViewComponentImpl(newsFeatureComponentImpl, news);
    }
  }

  private static final class NewsFullInfoViewComponentImpl implements NewsFullInfoViewComponent {
    private final NewsFeatureComponentImpl newsFeatureComponentImpl;

    private final ItemNewsFullInfo news;

    private final NewsFullInfoViewComponentImpl newsFullInfoViewComponentImpl = this;

    NewsFullInfoViewComponentImpl(NewsFeatureComponentImpl newsFeatureComponentImpl,
        ItemNewsFullInfo newsParam) {
      this.newsFeatureComponentImpl = newsFeatureComponentImpl;
      this.news = newsParam;
    }

    @Override
    public NewsFullInfoViewModelFactory getViewModelFactory() {
      // Wired the same way as the list factory, plus the news item fixed when this component was
      // built, so every factory from one component shows the same item.
      return new NewsFullInfoViewModelFactory(Preconditions.checkNotNullFromComponent(newsFeatureComponentImpl.appComponent.getNewsInteractor()), newsFeatureComponentImpl.provideNewsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(newsFeatureComponentImpl.appComponent.getUiScheduler()), news);
    }
  }
}
