/*
 * Builds the dependency graph for the authentication screens. A caller gets a Builder from
 * builder(), supplies an AppComponent and builds an AuthFeatureComponentImpl. That root hands out
 * one builder per screen, and each screen component assembles its view-model factory on demand.
 * Most dependencies are re-read from the AppComponent on every factory request. The exception is
 * the AuthFeatureNavigator, which is memoized once per root component and shared by every screen
 * built from it. Screen builders that carry per-screen data (codes, credentials, confirmation
 * payloads) must have that data set before build() or building fails.
 */
package ru.bravania.app.feature.auth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.auth.captcha.Captcha;
import ru.bravania.app.feature.auth.captcha.CaptchaViewComponent;
import ru.bravania.app.feature.auth.captcha.CaptchaViewModelFactory;
import ru.bravania.app.feature.auth.captcha.Credentials;
import ru.bravania.app.feature.auth.config.ConfigureServerViewComponent;
import ru.bravania.app.feature.auth.config.ConfigureServerViewModelFactory;
import ru.bravania.app.feature.auth.confirm.ConfirmData;
import ru.bravania.app.feature.auth.confirm.ConfirmViewComponent;
import ru.bravania.app.feature.auth.confirm.ConfirmViewModelFactory;
import ru.bravania.app.feature.auth.login.LoginViewComponent;
import ru.bravania.app.feature.auth.login.LoginViewModelFactory;
import ru.bravania.app.feature.auth.login.LoginWithOtpViewComponent;
import ru.bravania.app.feature.auth.login.LoginWithOtpViewModelFactory;
import ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModelFactory;
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator;
import ru.bravania.app.feature.auth.register.RegisterViewComponent;
import ru.bravania.app.feature.auth.register.RegisterViewModelFactory;
import ru.bravania.app.feature.auth.restore.RestoreConfirmViewComponent;
import ru.bravania.app.feature.auth.restore.RestoreConfirmViewModelFactory;
import ru.bravania.app.feature.auth.restore.RestoreViewComponent;
import ru.bravania.app.feature.auth.restore.RestoreViewModelFactory;
import ru.bravania.app.feature.auth.support.TechnicalSupportViewComponent;
import ru.bravania.app.feature.auth.support.TechnicalSupportViewModelFactory;
import ru.bravania.app.feature.auth.tfa.TfaConfirmViewComponent;
import ru.bravania.app.feature.auth.tfa.TfaConfirmViewModelFactory;
import ru.bravania.app.feature.auth.tfa.model.TfaConfirmationData;

/**
 * Only a static entry point; every implementation class below is private and reachable only
 * through the interfaces it implements.
 */
public final class DaggerAuthFeatureComponent {
  /**
   * Private so the class cannot be instantiated; builder() is the only way in.
   */
  private DaggerAuthFeatureComponent() {
  }

  /**
   * Each call yields a fresh builder, so each root built this way has its own navigator instance;
   * two calls to builder().appComponent(app).build() never share a navigator.
   */
  public static AuthFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Screen component for two-factor confirmation, carrying the confirmation payload fixed when its
   * builder ran.
   */
  private static final class TfaConfirmViewComponentImpl implements TfaConfirmViewComponent {
    private final TfaConfirmViewComponentImpl tfaConfirmViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private final TfaConfirmationData confirmationData;

    TfaConfirmViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl,
        TfaConfirmationData confirmationDataParam) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
      this.confirmationData = confirmationDataParam;
    }

    @Override
    public TfaConfirmViewModelFactory getViewModelFactory() {
      // Every call constructs a new factory; checkNotNullFromComponent throws a
      // NullPointerException if the AppComponent returns null for the confirmation interactor or
      // the UI scheduler. Argument order follows the factory constructor: payload first, then
      // interactor, then scheduler.
      return new TfaConfirmViewModelFactory(confirmationData, Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getConfirmationInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Collects the confirmation payload before build(); the instance stays bound to the root
   * component that created it.
   */
  private static final class TfaConfirmViewComponentBuilder implements TfaConfirmViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private TfaConfirmationData confirmationData;

    private TfaConfirmViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public TfaConfirmViewComponentBuilder confirmationData(TfaConfirmationData data) {
      // Rejects null at the setter with a NullPointerException, so the field is either unset or
      // non-null.
      this.confirmationData = Preconditions.checkNotNull(data);
      return this;
    }

    @Override
    public TfaConfirmViewComponent build() {
      // Throws IllegalStateException if confirmationData(...) was never called, so a component
      // without its payload can never be built.
      Preconditions.checkBuilderRequirement(confirmationData, TfaConfirmationData.class);
      return new TfaConfirmViewComponentImpl(authFeatureComponentImpl, confirmationData);
    }
  }

  /**
   * Screen component with no per-screen data; its factory needs only the app configuration.
   */
  private static final class TechnicalSupportViewComponentImpl implements TechnicalSupportViewComponent {
    private final TechnicalSupportViewComponentImpl technicalSupportViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    TechnicalSupportViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public TechnicalSupportViewModelFactory getViewModelFactory() {
      // Reads the app configuration freshly on each call, failing fast if the AppComponent yields
      // null.
      return new TechnicalSupportViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAppConfig()));
    }
  }

  /**
   * Stateless builder; build() can be called any number of times and each call gives a new
   * component sharing the same root.
   */
  private static final class TechnicalSupportViewComponentBuilder implements TechnicalSupportViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private TechnicalSupportViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public TechnicalSupportViewComponent build() {
      return new TechnicalSupportViewComponentImpl(authFeatureComponentImpl);
    }
  }

  /**
   * Screen component whose factory combines the auth interactor, the shared navigator and the UI
   * scheduler.
   */
  private static final class RestoreViewComponentImpl implements RestoreViewComponent {
    private final RestoreViewComponentImpl restoreViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    RestoreViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public RestoreViewModelFactory getViewModelFactory() {
      // The navigator comes from the root's memoized provider, so every restore factory from the
      // same root receives the same navigator object. The interactor and scheduler are re-fetched
      // from the AppComponent each time.
      return new RestoreViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), authFeatureComponentImpl.provideAuthFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Stateless builder; nothing must be set before build().
   */
  private static final class RestoreViewComponentBuilder implements RestoreViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private RestoreViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public RestoreViewComponent build() {
      return new RestoreViewComponentImpl(authFeatureComponentImpl);
    }
  }

  /**
   * Screen component for the restore confirmation step, holding the code given to its builder.
   */
  private static final class RestoreConfirmViewComponentImpl implements RestoreConfirmViewComponent {
    private final RestoreConfirmViewComponentImpl restoreConfirmViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private final String code;

    RestoreConfirmViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl,
        String codeParam) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
      this.code = codeParam;
    }

    @Override
    public RestoreConfirmViewModelFactory getViewModelFactory() {
      // The stored code is passed first, ahead of the interactor, navigator and scheduler,
      // matching the factory's constructor order.
      return new RestoreConfirmViewModelFactory(code, Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), authFeatureComponentImpl.provideAuthFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Holds the code until build(); the code is mandatory.
   */
  private static final class RestoreConfirmViewComponentBuilder implements RestoreConfirmViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private String code;

    private RestoreConfirmViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public RestoreConfirmViewComponentBuilder code(String code) {
      // A null code fails here with NullPointerException; an empty string passes, because only
      // null is checked.
      this.code = Preconditions.checkNotNull(code);
      return this;
    }

    @Override
    public RestoreConfirmViewComponent build() {
      // Fails with IllegalStateException when code(...) was never called, even if every other
      // dependency is available.
      Preconditions.checkBuilderRequirement(code, String.class);
      return new RestoreConfirmViewComponentImpl(authFeatureComponentImpl, code);
    }
  }

  /**
   * Registration screen component; same dependency shape as the restore screen, without per-screen
   * data.
   */
  private static final class RegisterViewComponentImpl implements RegisterViewComponent {
    private final RegisterViewComponentImpl registerViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    RegisterViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public RegisterViewModelFactory getViewModelFactory() {
      // Shares the root's single navigator with the other screens, so navigation state held by it
      // is common across screens of one root.
      return new RegisterViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), authFeatureComponentImpl.provideAuthFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Stateless builder bound to the root that created it.
   */
  private static final class RegisterViewComponentBuilder implements RegisterViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private RegisterViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public RegisterViewComponent build() {
      return new RegisterViewComponentImpl(authFeatureComponentImpl);
    }
  }

  /**
   * One-time-password login screen component; unlike the password login screen it takes no
   * navigator.
   */
  private static final class LoginWithOtpViewComponentImpl implements LoginWithOtpViewComponent {
    private final LoginWithOtpViewComponentImpl loginWithOtpViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    LoginWithOtpViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public LoginWithOtpViewModelFactory getViewModelFactory() {
      // Only the auth interactor and UI scheduler are supplied; both are null-checked on each
      // request.
      return new LoginWithOtpViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Stateless builder; build() always succeeds.
   */
  private static final class LoginWithOtpViewComponentBuilder implements LoginWithOtpViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private LoginWithOtpViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public LoginWithOtpViewComponent build() {
      return new LoginWithOtpViewComponentImpl(authFeatureComponentImpl);
    }
  }

  /**
   * Login screen component exposing two factories, one for login itself and one for diagnostics
   * while unauthenticated.
   */
  private static final class LoginViewComponentImpl implements LoginViewComponent {
    private final LoginViewComponentImpl loginViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    LoginViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public LoginViewModelFactory getViewModelFactory() {
      // The widest factory here: seven dependencies, six fetched from the AppComponent and
      // null-checked in argument order, plus the shared navigator. A null from any AppComponent
      // getter aborts construction at that argument. For example, a null feature-config interactor
      // fails after the auth and service-message interactors were already fetched.
      return new LoginViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), authFeatureComponentImpl.provideAuthFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getServiceMessageInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Independent of getViewModelFactory(); calling it does not touch the navigator provider.
     */
    @Override
    public UnauthorizedDiagnosticsViewModelFactory getDiagnosticsViewModelFactory() {
      // Builds the diagnostics factory from the diagnostics and app-settings interactors plus the
      // UI scheduler, each fetched anew.
      return new UnauthorizedDiagnosticsViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getDiagnosticsInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Stateless builder for the login screen.
   */
  private static final class LoginViewComponentBuilder implements LoginViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private LoginViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public LoginViewComponent build() {
      return new LoginViewComponentImpl(authFeatureComponentImpl);
    }
  }

  /**
   * Generic confirmation screen component carrying the ConfirmData fixed at build time.
   */
  private static final class ConfirmViewComponentImpl implements ConfirmViewComponent {
    private final ConfirmViewComponentImpl confirmViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private final ConfirmData confirmData;

    ConfirmViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl,
        ConfirmData confirmDataParam) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
      this.confirmData = confirmDataParam;
    }

    @Override
    public ConfirmViewModelFactory getViewModelFactory() {
      // Here the payload sits between interactor and scheduler, a different position than in the
      // two-factor factory; the order must match this factory's constructor.
      return new ConfirmViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), confirmData, Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Collects the required confirmation payload before build().
   */
  private static final class ConfirmViewComponentBuilder implements ConfirmViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private ConfirmData confirmData;

    private ConfirmViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public ConfirmViewComponentBuilder confirmData(ConfirmData data) {
      // Null is refused immediately, so build() only has to detect the never-set case.
      this.confirmData = Preconditions.checkNotNull(data);
      return this;
    }

    @Override
    public ConfirmViewComponent build() {
      // Throws IllegalStateException if confirmData(...) was skipped.
      Preconditions.checkBuilderRequirement(confirmData, ConfirmData.class);
      return new ConfirmViewComponentImpl(authFeatureComponentImpl, confirmData);
    }
  }

  /**
   * Server configuration screen component; its factory depends only on the server config storage.
   */
  private static final class ConfigureServerViewComponentImpl implements ConfigureServerViewComponent {
    private final ConfigureServerViewComponentImpl configureServerViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    ConfigureServerViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public ConfigureServerViewModelFactory getViewModelFactory() {
      // A new factory per call, wrapping whatever storage the AppComponent returns, as long as it
      // is non-null.
      return new ConfigureServerViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getServerConfigStorage()));
    }
  }

  /**
   * Stateless builder.
   */
  private static final class ConfigureServerViewComponentBuilder implements ConfigureServerViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private ConfigureServerViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public ConfigureServerViewComponent build() {
      return new ConfigureServerViewComponentImpl(authFeatureComponentImpl);
    }
  }

  /**
   * Captcha screen component holding both the credentials and the captcha from its builder.
   */
  private static final class CaptchaViewComponentImpl implements CaptchaViewComponent {
    private final CaptchaViewComponentImpl captchaViewComponentImpl = this;

    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private final Credentials credentials;

    private final Captcha captcha;

    CaptchaViewComponentImpl(AuthFeatureComponentImpl authFeatureComponentImpl,
        Credentials credentialsParam, Captcha captchaParam) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
      this.credentials = credentialsParam;
      this.captcha = captchaParam;
    }

    @Override
    public CaptchaViewModelFactory getViewModelFactory() {
      // Mixes per-screen data (credentials, captcha) with app-wide services and the shared
      // navigator; the argument order must match the factory constructor exactly.
      return new CaptchaViewModelFactory(Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), authFeatureComponentImpl.provideAuthFeatureNavigatorProvider.get(), credentials, captcha, Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Both credentials and captcha are mandatory and may be set in any order before build().
   */
  private static final class CaptchaViewComponentBuilder implements CaptchaViewComponent.Builder {
    private final AuthFeatureComponentImpl authFeatureComponentImpl;

    private Credentials credentials;

    private Captcha captcha;

    private CaptchaViewComponentBuilder(AuthFeatureComponentImpl authFeatureComponentImpl) {
      this.authFeatureComponentImpl = authFeatureComponentImpl;
    }

    @Override
    public CaptchaViewComponentBuilder credentials(Credentials credentials) {
      // Null credentials are rejected here with NullPointerException.
      this.credentials = Preconditions.checkNotNull(credentials);
      return this;
    }

    @Override
    public CaptchaViewComponentBuilder captcha(Captcha captcha) {
      // Null captcha is rejected here with NullPointerException.
      this.captcha = Preconditions.checkNotNull(captcha);
      return this;
    }

    @Override
    public CaptchaViewComponent build() {
      // Checks run in this order, so with both fields unset the error names Credentials, not
      // Captcha.
      Preconditions.checkBuilderRequirement(credentials, Credentials.class);
      Preconditions.checkBuilderRequirement(captcha, Captcha.class);
      return new CaptchaViewComponentImpl(authFeatureComponentImpl, credentials, captcha);
    }
  }

  /**
   * Root builder; the AppComponent is its only required input.
   */
  private static final class Builder implements AuthFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent component) {
      // Rejects null immediately; calling the setter again replaces the earlier component.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AuthFeatureComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new AuthFeatureModule is created per build, so each root owns its own module instance
      // used when the navigator is first requested.
      return new AuthFeatureComponentImpl(new AuthFeatureModule(), appComponent);
    }
  }

  /**
   * Root component: keeps the AppComponent and module, owns the memoized navigator provider, and
   * creates builders for every screen.
   */
  private static final class AuthFeatureComponentImpl implements AuthFeatureComponent {
    private final AuthFeatureComponentImpl authFeatureComponentImpl = this;

    /**
     * Source of nearly every dependency; each screen component reaches it through its
     * back-reference to this root.
     */
    private final AppComponent appComponent;

    private final AuthFeatureModule authFeatureModule;

    /**
     * Not final because initialize() assigns it; it is set before the constructor returns, so no
     * screen can observe it null.
     */
    private Provider<AuthFeatureNavigator> provideAuthFeatureNavigatorProvider;

    AuthFeatureComponentImpl(AuthFeatureModule authFeatureModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.authFeatureModule = authFeatureModuleParam;
      // Runs after both fields are assigned; the provider created there reads them only when get()
      // is first called.
      initialize(authFeatureModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthFeatureModule authFeatureModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the first get() create the navigator via the switching provider and
      // every later get() return that same object, with locking so concurrent first calls still
      // produce one instance. Id 0 selects the navigator branch.
      this.provideAuthFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthFeatureNavigator>(authFeatureComponentImpl, 0));
    }

    @Override
    public LoginViewComponent.Builder getLoginViewComponent() {
      // Each call returns a new builder tied to this root; the other getters below follow the same
      // pattern.
      return new LoginViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public CaptchaViewComponent.Builder getCaptchaViewComponent() {
      return new CaptchaViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public ConfirmViewComponent.Builder getConfirmViewComponent() {
      return new ConfirmViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public TfaConfirmViewComponent.Builder getTfaConfirmViewComponent() {
      return new TfaConfirmViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public RegisterViewComponent.Builder getRegisterViewComponent() {
      return new RegisterViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public RestoreConfirmViewComponent.Builder getRestoreConfirmViewComponent() {
      return new RestoreConfirmViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public RestoreViewComponent.Builder getRestoreViewComponent() {
      return new RestoreViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public TechnicalSupportViewComponent.Builder getTechnicalSupportViewComponent() {
      return new TechnicalSupportViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public LoginWithOtpViewComponent.Builder getLoginWithOtpViewComponent() {
      return new LoginWithOtpViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public ConfigureServerViewComponent.Builder getConfigureServerViewComponent() {
      return new ConfigureServerViewComponentBuilder(authFeatureComponentImpl);
    }

    @Override
    public AuthFeatureViewModelFactory getViewModelFactory() {
      // Root-level factory; it draws on both the auth and confirmation interactors and receives
      // the same navigator as the screen factories.
      return new AuthFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getConfirmationInteractor()), provideAuthFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public Scheduler getUiScheduler() {
      // Exposes the AppComponent's UI scheduler, throwing NullPointerException if it is null.
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    /**
     * A single provider class that picks which binding to create from an integer id, holding the
     * root so module and AppComponent are read at get() time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AuthFeatureComponentImpl authFeatureComponentImpl;

      private final int id;

      SwitchingProvider(AuthFeatureComponentImpl authFeatureComponentImpl, int id) {
        this.authFeatureComponentImpl = authFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id maps to one binding; only id 0 is wired in initialize().
        switch (id) {
          case 0: // ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator 
          // The unchecked cast holds because id 0 is only ever paired with AuthFeatureNavigator.
          // The Application is fetched and null-checked only at this moment, on the first request
          // through the DoubleCheck wrapper.
          return (T) AuthFeatureModule_ProvideAuthFeatureNavigatorFactory.provideAuthFeatureNavigator(authFeatureComponentImpl.authFeatureModule, Preconditions.checkNotNullFromComponent(authFeatureComponentImpl.appComponent.getApplication()));

          // Any id without a branch fails loudly with AssertionError instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
