/*
 * Builds the feedback feature's dependency graph on top of an AppComponent. Builder requires that
 * component and creates one FeedbackFeatureComponentImpl, which hands out builders for the inbox,
 * compose, chat, log settings and attach-browser screen components. Each screen component returns
 * a new view model factory on every call, filled with interactors, the feedback manager and the UI
 * scheduler taken from the AppComponent. The feature navigator is the one shared object: it is
 * made lazily, once per feature component, and reused by every screen component built from that
 * component. The chat and attach-browser builders must be given a key, and chat also a draft,
 * before build.
 */
package ru.bravania.app.feature.feedback.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.feedback.FeedbackViewModelFactory;
import ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewComponent;
import ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewModelFactory;
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewComponent;
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewModelFactory;
import ru.bravania.app.feature.feedback.chat.FeedbackReplyViewModelFactory;
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewComponent;
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModelFactory;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewComponent;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModelFactory;
import ru.bravania.app.feature.feedback.log.FeedbackLogSettingsViewComponent;
import ru.bravania.app.feature.feedback.log.LogSettingsViewModelFactory;
import ru.bravania.app.feature.feedback.model.ItemDraft;
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator;

/**
 * Cannot be instantiated; builder is the only way in.
 */
public final class DaggerFeedbackFeatureComponent {
  private DaggerFeedbackFeatureComponent() {
  }

  /**
   * Each call starts a fresh builder, and its build throws unless appComponent was set.
   */
  public static FeedbackFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds only its parent, so its factory draws every dependency from the feature component.
   */
  private static final class FeedbackLogSettingsViewComponentImpl implements FeedbackLogSettingsViewComponent {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private final FeedbackLogSettingsViewComponentImpl feedbackLogSettingsViewComponentImpl =
        this;

    FeedbackLogSettingsViewComponentImpl(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;


    }

    @Override
    public LogSettingsViewModelFactory getViewModelFactory() {
      // Creates a new factory on each call; checkNotNullFromComponent throws a
      // NullPointerException if the AppComponent returns null for the settings interactor or the
      // scheduler.
      return new LogSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackLogSettingsViewComponentBuilder implements FeedbackLogSettingsViewComponent.Builder {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private FeedbackLogSettingsViewComponentBuilder(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;
    }

    @Override
    public FeedbackLogSettingsViewComponent build() {
      // Needs no inputs; each build yields a new component over the same parent.
      return new FeedbackLogSettingsViewComponentImpl(feedbackFeatureComponentImpl);
    }
  }

  private static final class FeedbackInboxViewComponentImpl implements FeedbackInboxViewComponent {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private final FeedbackInboxViewComponentImpl feedbackInboxViewComponentImpl = this;

    FeedbackInboxViewComponentImpl(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;


    }

    @Override
    public FeedbackInboxViewModelFactory getViewModelFactory() {
      // The navigator comes from the parent's caching provider, so this factory gets the same
      // navigator instance as the other screens of this feature component.
      return new FeedbackInboxViewModelFactory(Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackInteractor()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getProfileInteractor()), this.feedbackFeatureComponentImpl.provideFeedbackFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackInboxViewComponentBuilder implements FeedbackInboxViewComponent.Builder {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private FeedbackInboxViewComponentBuilder(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;
    }

    @Override
    public FeedbackInboxViewComponent build() {
      // Each build yields a new inbox component over the same parent.
      return new FeedbackInboxViewComponentImpl(feedbackFeatureComponentImpl);
    }
  }

  /**
   * Owns the module, the AppComponent and the cached navigator provider, which the nested screen
   * components read directly through its fields.
   */
  private static final class FeedbackFeatureComponentImpl implements FeedbackFeatureComponent {
    private final FeedbackFeatureModule feedbackFeatureModule;

    private final AppComponent appComponent;

    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl = this;

    /**
     * Set once by initialize during construction and read through get() by the screen factories.
     */
    Provider<FeedbackFeatureNavigator> provideFeedbackFeatureNavigatorProvider;

    FeedbackFeatureComponentImpl(FeedbackFeatureModule feedbackFeatureModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.feedbackFeatureModule = feedbackFeatureModuleParam;
      // The fields are assigned first; the provider created here reads them only later, when get()
      // is first called.
      initialize(feedbackFeatureModuleParam, appComponentParam);

    }

    private void initialize(final FeedbackFeatureModule feedbackFeatureModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck.provider keeps the first result, so the navigator is created on first use and
      // then reused for the life of this component; id 0 selects the navigator case.
      this.provideFeedbackFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackFeatureNavigator>(feedbackFeatureComponentImpl, 0));
    }

    /**
     * Each of these getters returns a new builder tied to this component, so all screens built
     * through it share its navigator.
     */
    @Override
    public FeedbackInboxViewComponent.Builder getFeedbackInboxViewComponent() {
      return new FeedbackInboxViewComponentBuilder(feedbackFeatureComponentImpl);
    }

    @Override
    public FeedbackComposeViewComponent.Builder getFeedbackComposeViewComponent() {
      return new FeedbackComposeViewComponentBuilder(feedbackFeatureComponentImpl);
    }

    @Override
    public FeedbackChatViewComponent.Builder getFeedbackChatViewComponent() {
      return new FeedbackChatViewComponentBuilder(feedbackFeatureComponentImpl);
    }

    @Override
    public FeedbackLogSettingsViewComponent.Builder getFeedbackLogSettingsViewComponent() {
      return new FeedbackLogSettingsViewComponentBuilder(feedbackFeatureComponentImpl);
    }

    @Override
    public FeedbackAttachBrowserViewComponent.Builder getFeedbackAttachBrowserViewComponent() {
      return new FeedbackAttachBrowserViewComponentBuilder(feedbackFeatureComponentImpl);
    }

    @Override
    public FeedbackViewModelFactory getViewModelFactory() {
      // This factory takes no dependencies and is created anew on each call.
      return new FeedbackViewModelFactory();
    }

    @Override
    public Scheduler getUiScheduler() {
      // Passes on the AppComponent's scheduler and throws a NullPointerException if it is null.
      return Preconditions.checkNotNullFromComponent(this.appComponent.getUiScheduler());
    }

    /**
     * One class serves each binding by switching on id; here it is created only with id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

      private final int id;

      SwitchingProvider(FeedbackFeatureComponentImpl feedbackFeatureComponentImpl, int id) {
        this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
          // Builds the navigator from the module with the Application from the AppComponent; the
          // DoubleCheck wrapper then caches the result.
          return (T) FeedbackFeatureModule_ProvideFeedbackFeatureNavigatorFactory.provideFeedbackFeatureNavigator(feedbackFeatureComponentImpl.feedbackFeatureModule, Preconditions.checkNotNullFromComponent(feedbackFeatureComponentImpl.appComponent.getApplication()));

          // Any id other than 0 fails at once with an AssertionError that carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Like the other screen components, holds only its parent.
   */
  private static final class FeedbackComposeViewComponentImpl implements FeedbackComposeViewComponent {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private final FeedbackComposeViewComponentImpl feedbackComposeViewComponentImpl = this;

    FeedbackComposeViewComponentImpl(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;


    }

    @Override
    public FeedbackComposeViewModelFactory getViewModelFactory() {
      // Takes the settings and feedback interactors, the shared navigator, the feedback manager
      // and the UI scheduler, with each AppComponent value null-checked.
      return new FeedbackComposeViewModelFactory(Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackInteractor()), this.feedbackFeatureComponentImpl.provideFeedbackFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackManager()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackComposeViewComponentBuilder implements FeedbackComposeViewComponent.Builder {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private FeedbackComposeViewComponentBuilder(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;
    }

    @Override
    public FeedbackComposeViewComponent build() {
      return new FeedbackComposeViewComponentImpl(feedbackFeatureComponentImpl);
    }
  }

  /**
   * The key and draft fixed at build time are shared by both the chat factory and the reply
   * factory.
   */
  private static final class FeedbackChatViewComponentImpl implements FeedbackChatViewComponent {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private final FeedbackChatViewComponentImpl feedbackChatViewComponentImpl = this;

    private final String key;

    private final ItemDraft draft;

    FeedbackChatViewComponentImpl(FeedbackFeatureComponentImpl feedbackFeatureComponentImpl,
        String key, ItemDraft draft) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;


      this.key = key;
      this.draft = draft;
    }

    @Override
    public FeedbackChatViewModelFactory getChatViewModelFactory() {
      // The chat factory uses the key but not the draft.
      return new FeedbackChatViewModelFactory(key, Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackInteractor()), this.feedbackFeatureComponentImpl.provideFeedbackFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public FeedbackReplyViewModelFactory getReplyViewModelFactory() {
      // The reply factory receives both the key and the draft, plus the same dependencies as the
      // compose factory.
      return new FeedbackReplyViewModelFactory(key, draft, Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackInteractor()), this.feedbackFeatureComponentImpl.provideFeedbackFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackManager()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * key and draft stay null until they are set, and build requires both.
   */
  private static final class FeedbackChatViewComponentBuilder implements FeedbackChatViewComponent.Builder {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private String key;

    private ItemDraft draft;

    private FeedbackChatViewComponentBuilder(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;
    }

    @Override
    public FeedbackChatViewComponentBuilder key(String key) {
      // Rejects a null key at once with a NullPointerException instead of waiting for build.
      this.key = Preconditions.checkNotNull(key);
      return this;
    }

    @Override
    public FeedbackChatViewComponentBuilder draft(ItemDraft draft) {
      this.draft = Preconditions.checkNotNull(draft);
      return this;
    }

    @Override
    public FeedbackChatViewComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the type when either value
      // was never set, so build fails before a component with a missing key or draft can exist.
      Preconditions.checkBuilderRequirement(key, String.class);
      Preconditions.checkBuilderRequirement(draft, ItemDraft.class);
      return new FeedbackChatViewComponentImpl(feedbackFeatureComponentImpl, key, draft);
    }
  }

  /**
   * Carries a key fixed at build time and passes it to each factory it creates.
   */
  private static final class FeedbackAttachBrowserViewComponentImpl implements FeedbackAttachBrowserViewComponent {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private final FeedbackAttachBrowserViewComponentImpl feedbackAttachBrowserViewComponentImpl =
        this;

    private final String key;

    FeedbackAttachBrowserViewComponentImpl(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl, String key) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;


      this.key = key;
    }

    @Override
    public FeedbackAttachBrowserViewModelFactory getViewModelFactory() {
      // Each call creates a new factory from the key, the feedback interactor and the UI
      // scheduler.
      return new FeedbackAttachBrowserViewModelFactory(key, Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getFeedbackInteractor()), Preconditions.checkNotNullFromComponent(this.feedbackFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackAttachBrowserViewComponentBuilder implements FeedbackAttachBrowserViewComponent.Builder {
    private final FeedbackFeatureComponentImpl feedbackFeatureComponentImpl;

    private String key;

    private FeedbackAttachBrowserViewComponentBuilder(
        FeedbackFeatureComponentImpl feedbackFeatureComponentImpl) {
      this.feedbackFeatureComponentImpl = feedbackFeatureComponentImpl;
    }

    @Override
    public FeedbackAttachBrowserViewComponentBuilder key(String key) {
      // A null key throws a NullPointerException here.
      this.key = Preconditions.checkNotNull(key);
      return this;
    }

    @Override
    public FeedbackAttachBrowserViewComponent build() {
      // Throws an IllegalStateException when key was never set.
      Preconditions.checkBuilderRequirement(key, String.class);
      return new FeedbackAttachBrowserViewComponentImpl(feedbackFeatureComponentImpl, key);
    }
  }

  /**
   * Root builder; appComponent is its only input.
   */
  private static final class Builder implements FeedbackFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FeedbackFeatureComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build creates a new module and a new feature component, so each build gets its own
      // cached navigator provider.
      return new FeedbackFeatureComponentImpl(new FeedbackFeatureModule(), appComponent);
    }
  }
}
