/*
 * Wires the feedback feature's objects. A Builder collects an AppComponent and a
 * FeedbackFeatureNavigator, and build() produces this component, which hands out builders for five
 * screen subcomponents. Each subcomponent keeps a reference to this component and builds a new
 * view-model factory on every getViewModelFactory() call. That factory gets dependencies read from
 * the AppComponent plus the shared navigator. Nothing is cached: each call re-queries the
 * AppComponent and rejects null results. The reply and chat subcomponents also require a string
 * key set on their builder before build().
 */
package ru.bravania.app.feature.feedback;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewComponent;
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewModelFactory;
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewComponent;
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModelFactory;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewComponent;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModelFactory;
import ru.bravania.app.feature.feedback.log.FeedbackLogSettingsViewComponent;
import ru.bravania.app.feature.feedback.log.LogSettingsViewModelFactory;
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewComponent;
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModelFactory;

public final class DaggerFeedbackFeatureComponent implements FeedbackFeatureComponent {
  /**
   * This self-reference is handed to each subcomponent builder, so the nested classes reach
   * appComponent and navigator through it.
   */
  private final DaggerFeedbackFeatureComponent feedbackFeatureComponent = this;

  private final AppComponent appComponent;

  /**
   * The Builder sets this one navigator instance, and every view-model factory that takes a
   * navigator receives it, so those screens share it. The reply, compose, inbox and chat factories
   * take it; the log settings factory does not.
   */
  private final FeedbackFeatureNavigator navigator;

  /**
   * Private, so instances come only from Builder.build(), which has already null-checked both
   * arguments.
   */
  private DaggerFeedbackFeatureComponent(AppComponent appComponentParam,
      FeedbackFeatureNavigator navigatorParam) {
    this.appComponent = appComponentParam;
    this.navigator = navigatorParam;

  }

  /**
   * Returns a fresh Builder on each call; builders share no state.
   */
  public static FeedbackFeatureComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public FeedbackInboxViewComponent.Builder feedbackInboxViewComponentBuilder() {
    // Each call makes a new builder and each build() a new subcomponent, all sharing this
    // component's appComponent and navigator.
    return new FeedbackInboxViewComponentBuilder(feedbackFeatureComponent);
  }

  @Override
  public FeedbackComposeViewComponent.Builder feedbackComposeViewComponentBuilder() {
    return new FeedbackComposeViewComponentBuilder(feedbackFeatureComponent);
  }

  @Override
  public FeedbackReplyViewComponent.Builder feedbackReplyViewComponentBuilder() {
    return new FeedbackReplyViewComponentBuilder(feedbackFeatureComponent);
  }

  @Override
  public FeedbackChatViewComponent.Builder feedbackChatViewComponentBuilder() {
    return new FeedbackChatViewComponentBuilder(feedbackFeatureComponent);
  }

  @Override
  public FeedbackLogSettingsViewComponent.Builder feedbackLogSettingsViewComponentBuilder() {
    return new FeedbackLogSettingsViewComponentBuilder(feedbackFeatureComponent);
  }

  /**
   * Fetched from appComponent on each call rather than stored. checkNotNullFromComponent throws
   * NullPointerException if the AppComponent returns null.
   */
  @Override
  public Scheduler getUiScheduler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
  }

  /**
   * Returns a new FeedbackViewModelFactory on every call, built only from the UI scheduler.
   */
  @Override
  public FeedbackViewModelFactory getViewModelFactory() {
    return new FeedbackViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
  }

  private static final class FeedbackReplyViewComponentImpl implements FeedbackReplyViewComponent {
    private final FeedbackReplyViewComponentImpl feedbackReplyViewComponentImpl = this;

    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    /**
     * The key given to the builder, forwarded as the first argument of every
     * FeedbackReplyViewModelFactory this subcomponent creates.
     */
    private final String key;

    private FeedbackReplyViewComponentImpl(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam,
        String keyParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
      this.key = keyParam;
    }

    /**
     * Gathers the key, app settings, feedback interactor, navigator, feedback manager and UI
     * scheduler in that constructor order. Each AppComponent value is read fresh and null-checked.
     */
    @Override
    public FeedbackReplyViewModelFactory getViewModelFactory() {
      return new FeedbackReplyViewModelFactory(key, Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getFeedbackInteractor()), feedbackFeatureComponent.navigator, Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getFeedbackManager()), Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackReplyViewComponentBuilder implements FeedbackReplyViewComponent.Builder {
    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    /**
     * Stays null until key() is called, and build() relies on that to detect a missing key.
     */
    private String key;

    private FeedbackReplyViewComponentBuilder(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public FeedbackReplyViewComponentBuilder key(String key) {
      // Rejects null immediately, so a null key fails here rather than at build().
      this.key = Preconditions.checkNotNull(key);
      return this;
    }

    @Override
    public FeedbackReplyViewComponent build() {
      // Throws IllegalStateException if key() was never called.
      Preconditions.checkBuilderRequirement(key, String.class);
      return new FeedbackReplyViewComponentImpl(feedbackFeatureComponent, key);
    }
  }

  private static final class FeedbackLogSettingsViewComponentImpl implements FeedbackLogSettingsViewComponent {
    private final FeedbackLogSettingsViewComponentImpl feedbackLogSettingsViewComponentImpl = this;

    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private FeedbackLogSettingsViewComponentImpl(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public LogSettingsViewModelFactory getViewModelFactory() {
      // Needs only app settings and the UI scheduler; unlike the other screens it takes no
      // navigator.
      return new LogSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackLogSettingsViewComponentBuilder implements FeedbackLogSettingsViewComponent.Builder {
    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private FeedbackLogSettingsViewComponentBuilder(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    /**
     * Needs no input beyond the parent component, so build() can be called straight away.
     */
    @Override
    public FeedbackLogSettingsViewComponent build() {
      return new FeedbackLogSettingsViewComponentImpl(feedbackFeatureComponent);
    }
  }

  private static final class FeedbackInboxViewComponentImpl implements FeedbackInboxViewComponent {
    private final FeedbackInboxViewComponentImpl feedbackInboxViewComponentImpl = this;

    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private FeedbackInboxViewComponentImpl(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public FeedbackInboxViewModelFactory getViewModelFactory() {
      // Built from the feedback interactor, navigator and UI scheduler; no key is involved.
      return new FeedbackInboxViewModelFactory(Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getFeedbackInteractor()), feedbackFeatureComponent.navigator, Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackInboxViewComponentBuilder implements FeedbackInboxViewComponent.Builder {
    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private FeedbackInboxViewComponentBuilder(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public FeedbackInboxViewComponent build() {
      return new FeedbackInboxViewComponentImpl(feedbackFeatureComponent);
    }
  }

  private static final class FeedbackComposeViewComponentImpl implements FeedbackComposeViewComponent {
    private final FeedbackComposeViewComponentImpl feedbackComposeViewComponentImpl = this;

    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private FeedbackComposeViewComponentImpl(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public FeedbackComposeViewModelFactory getViewModelFactory() {
      // Uses the same dependencies in the same order as the reply factory, but without a key.
      return new FeedbackComposeViewModelFactory(Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getFeedbackInteractor()), feedbackFeatureComponent.navigator, Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getFeedbackManager()), Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackComposeViewComponentBuilder implements FeedbackComposeViewComponent.Builder {
    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private FeedbackComposeViewComponentBuilder(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public FeedbackComposeViewComponent build() {
      return new FeedbackComposeViewComponentImpl(feedbackFeatureComponent);
    }
  }

  private static final class FeedbackChatViewComponentImpl implements FeedbackChatViewComponent {
    private final FeedbackChatViewComponentImpl feedbackChatViewComponentImpl = this;

    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    private final String key;

    private FeedbackChatViewComponentImpl(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam,
        String keyParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
      this.key = keyParam;
    }

    @Override
    public FeedbackChatViewModelFactory getViewModelFactory() {
      // Takes the key, feedback interactor, navigator and UI scheduler; it needs neither app
      // settings nor the feedback manager.
      return new FeedbackChatViewModelFactory(key, Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getFeedbackInteractor()), feedbackFeatureComponent.navigator, Preconditions.checkNotNullFromComponent(feedbackFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class FeedbackChatViewComponentBuilder implements FeedbackChatViewComponent.Builder {
    private final DaggerFeedbackFeatureComponent feedbackFeatureComponent;

    /**
     * Null until key() runs, and build() refuses to proceed in that state.
     */
    private String key;

    private FeedbackChatViewComponentBuilder(DaggerFeedbackFeatureComponent feedbackFeatureComponentParam) {
      this.feedbackFeatureComponent = feedbackFeatureComponentParam;
    }

    @Override
    public FeedbackChatViewComponentBuilder key(String key) {
      this.key = Preconditions.checkNotNull(key);
      return this;
    }

    @Override
    public FeedbackChatViewComponent build() {
      // Fails with IllegalStateException when no key was supplied, so a chat subcomponent never
      // holds a null key.
      Preconditions.checkBuilderRequirement(key, String.class);
      return new FeedbackChatViewComponentImpl(feedbackFeatureComponent, key);
    }
  }

  /**
   * Collects the two required inputs, which may be set in any order but must both be present
   * before build().
   */
  private static final class Builder implements FeedbackFeatureComponent.Builder {
    private AppComponent appComponent;

    private FeedbackFeatureNavigator navigator;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null-checks the module and then discards it; nothing from it reaches the built component.
     */
    @Override
    @Deprecated
    public Builder module(FeedbackFeatureModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder navigator(FeedbackFeatureNavigator navigator) {
      // A null navigator is also rejected immediately.
      this.navigator = Preconditions.checkNotNull(navigator);
      return this;
    }

    @Override
    public FeedbackFeatureComponent build() {
      // Both checks run before construction, so a missing appComponent or navigator throws
      // IllegalStateException naming the absent type, and no partly built component is returned.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(navigator, FeedbackFeatureNavigator.class);
      return new DaggerFeedbackFeatureComponent(appComponent, navigator);
    }
  }
}
