/*
 * Assembles the settings feature's object graph with Dagger: a root component takes an
 * AppComponent through its builder and hands out nested builders for each settings screen, which
 * in turn yield view-model factories. Every screen-level child keeps a reference to the root and
 * pulls its collaborators from the root's AppComponent on each factory request, adding whatever
 * instances its own builder was given. The root holds one lazily created, memoized navigator that
 * the SettingsViewModelFactory and the main, widget, app-sounds and notification-sounds factories
 * all receive. A component must be fully built before use, because each child builder checks its
 * required inputs in build().
 */
package ru.bravania.app.feature.appsettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.List;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.appsettings.about.AboutViewComponent;
import ru.bravania.app.feature.appsettings.about.AboutViewModelFactory;
import ru.bravania.app.feature.appsettings.cache.CacheDataViewComponent;
import ru.bravania.app.feature.appsettings.cache.CacheDataViewModelFactory;
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewComponent;
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModelFactory;
import ru.bravania.app.feature.appsettings.main.AppSettingsViewComponent;
import ru.bravania.app.feature.appsettings.main.AppSettingsViewModelFactory;
import ru.bravania.app.feature.appsettings.main.HuaweiHealthApp;
import ru.bravania.app.feature.appsettings.main.OverlayPermissionManager;
import ru.bravania.app.feature.appsettings.sound.AppSoundViewComponent;
import ru.bravania.app.feature.appsettings.sound.AppSoundsViewComponent;
import ru.bravania.app.feature.appsettings.sound.AppSoundsViewModelFactory;
import ru.bravania.app.feature.appsettings.sound.CmdSoundViewModelFactory;
import ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewComponent;
import ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewModelFactory;
import ru.bravania.app.feature.appsettings.sound.NotificationSoundsViewComponent;
import ru.bravania.app.feature.appsettings.sound.NotificationSoundsViewModelFactory;
import ru.bravania.app.feature.appsettings.sound.RingtoneNameProvider;
import ru.bravania.app.feature.appsettings.theme.ThemeViewModelFactory;
import ru.bravania.app.feature.appsettings.widget.ItemUpdateReason;
import ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewComponent;
import ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModelFactory;
import ru.bravania.app.feature.appsettings.widget.WidgetUpdateReasonComponent;
import ru.bravania.app.feature.appsettings.widget.WidgetUpdateReasonViewModelFactory;

/**
 * Holder for the component implementation; the private constructor keeps it from being
 * instantiated, so builder() is the only entry point.
 */
public final class DaggerAppSettingsFeatureComponent {
  private DaggerAppSettingsFeatureComponent() {
  }

  /**
   * Each call returns a fresh, empty Builder; appComponent(...) must be called on it before
   * build() or build() fails.
   */
  public static AppSettingsFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Root component: owns the AppComponent and the module, and every nested builder and child
   * component is handed this instance so it can reach both the AppComponent and the shared
   * navigator provider.
   */
  private static final class AppSettingsFeatureComponentImpl implements AppSettingsFeatureComponent {
    /**
     * Source of almost every dependency in the graph; its getters are called again on each factory
     * request rather than being cached here, so a getter that returns null fails at that call with
     * a NullPointerException from checkNotNullFromComponent.
     */
    private final AppComponent appComponent;

    /**
     * A new module instance is created for each build(); it is only read when the navigator is
     * first produced.
     */
    private final AppSettingsFeatureModule appSettingsFeatureModule;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize() passes it to the SwitchingProvider.
     */
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl = this;

    /**
     * Left package-private and non-final so that the nested child components can call get() on it
     * directly; it stays null until initialize() runs in the constructor.
     */
    Provider<AppSettingsFeatureNavigator> provideAppSettingsFeatureNavigatorProvider;

    /**
     * Both fields are stored before initialize() so that the provider created there can read them
     * later through the component reference.
     */
    private AppSettingsFeatureComponentImpl(AppSettingsFeatureModule appSettingsFeatureModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.appSettingsFeatureModule = appSettingsFeatureModuleParam;
      initialize(appSettingsFeatureModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppSettingsFeatureModule appSettingsFeatureModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the SwitchingProvider: the first get() builds the navigator and every
      // later get() returns that same object, with locking so concurrent first calls still produce
      // one instance. Example: calling getViewModelFactory() twice creates two
      // SettingsViewModelFactory objects that both hold the navigator made on the first call.
      this.provideAppSettingsFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsFeatureNavigator>(appSettingsFeatureComponentImpl, 0));
    }

    @Override
    public SettingsViewModelFactory getViewModelFactory() {
      // A new factory is built on every call, but its navigator comes from the memoized provider,
      // so all factories from this component share it.
      return new SettingsViewModelFactory(provideAppSettingsFeatureNavigatorProvider.get());
    }

    @Override
    public AppSettingsViewComponent.Builder getAppSettingsViewComponent() {
      // Each call returns a new builder tied to this root; child components are not cached, so two
      // builds give two independent children that still share the root's navigator.
      return new AppSettingsViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public AboutViewComponent.Builder getAboutViewComponent() {
      // Like the other child getters below, this hands out a new builder bound to this root and
      // keeps no reference to it.
      return new AboutViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public CacheDataViewComponent.Builder getCacheDataViewComponent() {
      return new CacheDataViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public WidgetSettingsViewComponent.Builder getWidgetSettingsViewComponent() {
      return new WidgetSettingsViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public AppSoundsViewComponent.Builder getAppSoundsViewComponent() {
      return new AppSoundsViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public NotificationSoundsViewComponent.Builder getNotificationSoundsViewComponent() {
      return new NotificationSoundsViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public NotificationSettingsViewComponent.Builder getNotificationSettingsViewComponent() {
      return new NotificationSettingsViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public AppSoundViewComponent.Builder getAppSoundViewComponent() {
      return new AppSoundViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public DiagnosticsViewComponent.Builder getDiagnosticsViewComponent() {
      return new DiagnosticsViewComponentBuilder(appSettingsFeatureComponentImpl);
    }

    @Override
    public Scheduler getUiScheduler() {
      // Delegates straight to the AppComponent; if that returns null, checkNotNullFromComponent
      // throws instead of passing null on.
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    /**
     * Produces a binding chosen by a numeric id, letting one class serve as the provider behind
     * DoubleCheck; only id 0 is handled here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

      /**
       * Fixed at construction; for the navigator provider it is 0.
       */
      private final int id;

      SwitchingProvider(AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl, int id) {
        this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is checked only when get() is called, so an unknown id fails on first use, not
        // when the provider is created.
        switch (id) {
          case 0: // ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator 
          // Reads the module and the Application at this moment; the Application lookup throws if
          // the AppComponent returns null, and because DoubleCheck caches only a successful
          // result, a failed attempt is retried on the next get().
          return (T) AppSettingsFeatureModule_ProvideAppSettingsFeatureNavigatorFactory.provideAppSettingsFeatureNavigator(appSettingsFeatureComponentImpl.appSettingsFeatureModule, Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getApplication()));

          // Reached only if a provider is made with an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the one required input for the root component; build() may be called more than once
   * on the same builder.
   */
  private static final class Builder implements AppSettingsFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent component) {
      // A null argument is rejected right away with a NullPointerException; calling this again
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AppSettingsFeatureComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() creates its own module and component, so two builds from one Builder yield
      // two components with two separate navigators.
      return new AppSettingsFeatureComponentImpl(new AppSettingsFeatureModule(), appComponent);
    }
  }

  /**
   * Builder for the main settings screen; both instances must be given before build(), and each is
   * bound as-is into the resulting component.
   */
  private static final class AppSettingsViewComponentBuilder implements AppSettingsViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private OverlayPermissionManager overlayPermissionManager;

    private HuaweiHealthApp huaweiHealthApp;

    private AppSettingsViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public AppSettingsViewComponentBuilder overlayPermissionManager(
        OverlayPermissionManager overlayPermissionManager) {
      // Null is rejected at once; a second call overwrites the stored instance.
      this.overlayPermissionManager = Preconditions.checkNotNull(overlayPermissionManager);
      return this;
    }

    @Override
    public AppSettingsViewComponentBuilder huaweiHealthApp(HuaweiHealthApp huaweiHealthApp) {
      // Same null rule as the setter above.
      this.huaweiHealthApp = Preconditions.checkNotNull(huaweiHealthApp);
      return this;
    }

    @Override
    public AppSettingsViewComponent build() {
      // Checks run in this order, so if both inputs are missing the error names
      // OverlayPermissionManager first.
      Preconditions.checkBuilderRequirement(overlayPermissionManager, OverlayPermissionManager.class);
      Preconditions.checkBuilderRequirement(huaweiHealthApp, HuaweiHealthApp.class);
      return new AppSettingsViewComponentImpl(appSettingsFeatureComponentImpl, overlayPermissionManager, huaweiHealthApp);
    }
  }

  /**
   * Main settings screen component: combines the two instances from its builder with the root's
   * AppComponent and navigator.
   */
  private static final class AppSettingsViewComponentImpl implements AppSettingsViewComponent {
    private final OverlayPermissionManager overlayPermissionManager;

    private final HuaweiHealthApp huaweiHealthApp;

    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final AppSettingsViewComponentImpl appSettingsViewComponentImpl = this;

    private AppSettingsViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam,
        OverlayPermissionManager overlayPermissionManagerParam,
        HuaweiHealthApp huaweiHealthAppParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
      this.overlayPermissionManager = overlayPermissionManagerParam;
      this.huaweiHealthApp = huaweiHealthAppParam;


    }

    /**
     * Returns a new factory per call; the bound instances are reused, while every AppComponent
     * getter is invoked anew.
     */
    @Override
    public AppSettingsViewModelFactory getViewModelFactory() {
      // Arguments follow the factory constructor's order: interactor, background-tasks provider
      // and demo manager from the AppComponent, then the bound overlay manager, more AppComponent
      // lookups, the shared navigator, the config, the second bound instance and finally the UI
      // scheduler. Any AppComponent getter returning null aborts with a NullPointerException
      // before the factory exists.
      return new AppSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getBackgroundTasksManagerProvider()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getDemoManager()), overlayPermissionManager, Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getWearEngineInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), appSettingsFeatureComponentImpl.provideAppSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppConfig()), huaweiHealthApp, Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public ThemeViewModelFactory getThemeViewModelFactory() {
      // Only the app config is needed; a new factory is created on each call.
      return new ThemeViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppConfig()));
    }
  }

  /**
   * Needs no inputs of its own, so build() cannot fail on a missing requirement.
   */
  private static final class AboutViewComponentBuilder implements AboutViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private AboutViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public AboutViewComponent build() {
      return new AboutViewComponentImpl(appSettingsFeatureComponentImpl);
    }
  }

  /**
   * Child for the about screen; it holds only the root reference.
   */
  private static final class AboutViewComponentImpl implements AboutViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final AboutViewComponentImpl aboutViewComponentImpl = this;

    private AboutViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;


    }

    @Override
    public AboutViewModelFactory getViewModelFactory() {
      // Three AppComponent lookups: config, feature-config interactor and UI scheduler, each
      // null-checked at call time.
      return new AboutViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * No required inputs; each build() creates a new CacheDataViewComponentImpl.
   */
  private static final class CacheDataViewComponentBuilder implements CacheDataViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private CacheDataViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public CacheDataViewComponent build() {
      return new CacheDataViewComponentImpl(appSettingsFeatureComponentImpl);
    }
  }

  /**
   * Child for the cache screen; all its factory's collaborators come from the AppComponent.
   */
  private static final class CacheDataViewComponentImpl implements CacheDataViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final CacheDataViewComponentImpl cacheDataViewComponentImpl = this;

    private CacheDataViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public CacheDataViewModelFactory getViewModelFactory() {
      // Seven AppComponent lookups, the last being the UI scheduler; no navigator is passed to
      // this factory.
      return new CacheDataViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getTrackInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getHistoryInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getRemindersInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getChartsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getVisionInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * No required inputs; the resulting child can itself create widget update-reason children.
   */
  private static final class WidgetSettingsViewComponentBuilder implements WidgetSettingsViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private WidgetSettingsViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public WidgetSettingsViewComponent build() {
      return new WidgetSettingsViewComponentImpl(appSettingsFeatureComponentImpl);
    }
  }

  /**
   * Child for widget settings; it passes both the root and itself to the builders of its own
   * children.
   */
  private static final class WidgetSettingsViewComponentImpl implements WidgetSettingsViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final WidgetSettingsViewComponentImpl widgetSettingsViewComponentImpl = this;

    private WidgetSettingsViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;


    }

    @Override
    public WidgetSettingsViewModelFactory getViewModelFactory() {
      // Mixes five AppComponent lookups with the root's shared navigator, which is placed just
      // before the UI scheduler.
      return new WidgetSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getSecurityInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getDemoManager()), appSettingsFeatureComponentImpl.provideAppSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public WidgetUpdateReasonComponent.Builder getUpdateReasonComponent() {
      // The new builder gets both the root and this component, so the update-reason child hangs
      // below this one in the graph.
      return new WidgetUpdateReasonComponentBuilder(appSettingsFeatureComponentImpl, widgetSettingsViewComponentImpl);
    }
  }

  /**
   * No required inputs; build() always returns a new AppSoundsViewComponentImpl.
   */
  private static final class AppSoundsViewComponentBuilder implements AppSoundsViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private AppSoundsViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public AppSoundsViewComponent build() {
      return new AppSoundsViewComponentImpl(appSettingsFeatureComponentImpl);
    }
  }

  /**
   * Child for the list of app sounds.
   */
  private static final class AppSoundsViewComponentImpl implements AppSoundsViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final AppSoundsViewComponentImpl appSoundsViewComponentImpl = this;

    private AppSoundsViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;


    }

    @Override
    public AppSoundsViewModelFactory getViewModelFactory() {
      // The shared navigator comes first here, ahead of the settings interactor and the UI
      // scheduler.
      return new AppSoundsViewModelFactory(appSettingsFeatureComponentImpl.provideAppSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * No required inputs for the notification-sounds screen.
   */
  private static final class NotificationSoundsViewComponentBuilder implements NotificationSoundsViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private NotificationSoundsViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public NotificationSoundsViewComponent build() {
      return new NotificationSoundsViewComponentImpl(appSettingsFeatureComponentImpl);
    }
  }

  /**
   * Child for the notification-sounds list; it holds only the root reference.
   */
  private static final class NotificationSoundsViewComponentImpl implements NotificationSoundsViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final NotificationSoundsViewComponentImpl notificationSoundsViewComponentImpl = this;

    private NotificationSoundsViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;


    }

    @Override
    public NotificationSoundsViewModelFactory getViewModelFactory() {
      // Uses the app settings interactor, the notification manager, the shared navigator and the
      // UI scheduler, in that order.
      return new NotificationSoundsViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getNotificationManager()), appSettingsFeatureComponentImpl.provideAppSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder for one notification's settings screen; both a ringtone name provider and a key string
   * are required.
   */
  private static final class NotificationSettingsViewComponentBuilder implements NotificationSettingsViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private RingtoneNameProvider ringtoneNameProvider;

    /**
     * Accepts any non-null string, including an empty one; only null is refused.
     */
    private String key;

    private NotificationSettingsViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public NotificationSettingsViewComponentBuilder ringtoneNameProvider(
        RingtoneNameProvider ringtoneNameProvider) {
      // Null is rejected at once with a NullPointerException.
      this.ringtoneNameProvider = Preconditions.checkNotNull(ringtoneNameProvider);
      return this;
    }

    @Override
    public NotificationSettingsViewComponentBuilder key(String key) {
      this.key = Preconditions.checkNotNull(key);
      return this;
    }

    @Override
    public NotificationSettingsViewComponent build() {
      // Checked before the key, so with both missing the error names RingtoneNameProvider.
      Preconditions.checkBuilderRequirement(ringtoneNameProvider, RingtoneNameProvider.class);
      Preconditions.checkBuilderRequirement(key, String.class);
      // The constructor takes the provider before the key, while the factory receives them in the
      // opposite order.
      return new NotificationSettingsViewComponentImpl(appSettingsFeatureComponentImpl, ringtoneNameProvider, key);
    }
  }

  /**
   * Child for a single notification's settings, holding the key and ringtone name provider fixed
   * at build time.
   */
  private static final class NotificationSettingsViewComponentImpl implements NotificationSettingsViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final String key;

    private final RingtoneNameProvider ringtoneNameProvider;

    private final NotificationSettingsViewComponentImpl notificationSettingsViewComponentImpl = this;

    private NotificationSettingsViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam,
        RingtoneNameProvider ringtoneNameProviderParam, String keyParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
      this.key = keyParam;
      this.ringtoneNameProvider = ringtoneNameProviderParam;


    }

    @Override
    public NotificationSettingsViewModelFactory getViewModelFactory() {
      // The key and provider are the same objects for every factory from this child; the other
      // three arguments are looked up again each call.
      return new NotificationSettingsViewModelFactory(key, ringtoneNameProvider, Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getNotificationManager()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder for a single app sound's screen; only a non-null key string is required.
   */
  private static final class AppSoundViewComponentBuilder implements AppSoundViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private String key;

    private AppSoundViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public AppSoundViewComponentBuilder key(String key) {
      this.key = Preconditions.checkNotNull(key);
      return this;
    }

    @Override
    public AppSoundViewComponent build() {
      // Throws IllegalStateException naming String when key(...) was never called.
      Preconditions.checkBuilderRequirement(key, String.class);
      return new AppSoundViewComponentImpl(appSettingsFeatureComponentImpl, key);
    }
  }

  /**
   * Child for one app sound, keeping the key it was built with for its whole lifetime.
   */
  private static final class AppSoundViewComponentImpl implements AppSoundViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final String key;

    private final AppSoundViewComponentImpl appSoundViewComponentImpl = this;

    private AppSoundViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam,
        String keyParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
      this.key = keyParam;


    }

    @Override
    public CmdSoundViewModelFactory getViewModelFactory() {
      // Passes the stored key together with the settings interactor, the sound player and the UI
      // scheduler from the AppComponent.
      return new CmdSoundViewModelFactory(key, Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getCmdSoundPlayer()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * No required inputs for the diagnostics screen.
   */
  private static final class DiagnosticsViewComponentBuilder implements DiagnosticsViewComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private DiagnosticsViewComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public DiagnosticsViewComponent build() {
      return new DiagnosticsViewComponentImpl(appSettingsFeatureComponentImpl);
    }
  }

  /**
   * Child for diagnostics; it holds only the root reference.
   */
  private static final class DiagnosticsViewComponentImpl implements DiagnosticsViewComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final DiagnosticsViewComponentImpl diagnosticsViewComponentImpl = this;

    private DiagnosticsViewComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
    }

    @Override
    public DiagnosticsViewModelFactory getViewModelFactory() {
      // Five AppComponent lookups, ending with the UI scheduler; a null from any of them stops the
      // factory from being created.
      return new DiagnosticsViewModelFactory(Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getPushKitManager()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getDiagnosticsInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(appSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Builder for the widget update-reason child; it keeps both ancestors and requires a list of
   * update reasons.
   */
  private static final class WidgetUpdateReasonComponentBuilder implements WidgetUpdateReasonComponent.Builder {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final WidgetSettingsViewComponentImpl widgetSettingsViewComponentImpl;

    /**
     * Only null is refused, so an empty list is a valid input and is stored as the same list
     * object given.
     */
    private List<ItemUpdateReason> list;

    private WidgetUpdateReasonComponentBuilder(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam,
        WidgetSettingsViewComponentImpl widgetSettingsViewComponentImplParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
      this.widgetSettingsViewComponentImpl = widgetSettingsViewComponentImplParam;
    }

    @Override
    public WidgetUpdateReasonComponentBuilder list(List<ItemUpdateReason> list) {
      this.list = Preconditions.checkNotNull(list);
      return this;
    }

    @Override
    public WidgetUpdateReasonComponent build() {
      // The requirement is registered under List.class, so the error on a missing list names List
      // rather than its element type.
      Preconditions.checkBuilderRequirement(list, List.class);
      return new WidgetUpdateReasonComponentImpl(appSettingsFeatureComponentImpl, widgetSettingsViewComponentImpl, list);
    }
  }

  /**
   * Grandchild component under widget settings, holding both ancestors and the bound list.
   */
  private static final class WidgetUpdateReasonComponentImpl implements WidgetUpdateReasonComponent {
    private final AppSettingsFeatureComponentImpl appSettingsFeatureComponentImpl;

    private final WidgetSettingsViewComponentImpl widgetSettingsViewComponentImpl;

    private final List<ItemUpdateReason> list;

    private final WidgetUpdateReasonComponentImpl widgetUpdateReasonComponentImpl = this;

    private WidgetUpdateReasonComponentImpl(
        AppSettingsFeatureComponentImpl appSettingsFeatureComponentImplParam,
        WidgetSettingsViewComponentImpl widgetSettingsViewComponentImplParam,
        List<ItemUpdateReason> listParam) {
      this.appSettingsFeatureComponentImpl = appSettingsFeatureComponentImplParam;
      this.widgetSettingsViewComponentImpl = widgetSettingsViewComponentImplParam;
      this.list = listParam;


    }

    @Override
    public WidgetUpdateReasonViewModelFactory getViewModelFactory() {
      // The factory receives only the bound list; a new factory is created per call, but each one
      // gets the same list object.
      return new WidgetUpdateReasonViewModelFactory(list);
    }
  }
}
