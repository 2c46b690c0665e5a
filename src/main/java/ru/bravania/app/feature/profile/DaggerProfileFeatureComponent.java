/*
 * Assembles the profile feature's objects. A builder takes an AppComponent and a profile
 * destination, checks that both were supplied, and creates the feature-level component. That
 * component hands out builders for eleven child components, and each child builds a view-model
 * factory for one screen. Each factory draws on app-level services fetched from the AppComponent
 * on every request, and some of them also take two objects that the feature component creates once
 * and caches: the navigator and the image loader. The session-detail and confirmation builders
 * also need a per-screen value set before build is called.
 */
package ru.bravania.app.feature.profile;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.profile.account.AccountComponent;
import ru.bravania.app.feature.profile.account.AccountViewModelFactory;
import ru.bravania.app.feature.profile.account.ImageLoader;
import ru.bravania.app.feature.profile.account.editprofile.EditProfileComponent;
import ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModelFactory;
import ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountComponent;
import ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModelFactory;
import ru.bravania.app.feature.profile.confirm.ConfirmationViewComponent;
import ru.bravania.app.feature.profile.confirm.ConfirmationViewModelFactory;
import ru.bravania.app.feature.profile.confirm.model.ConfirmationData;
import ru.bravania.app.feature.profile.contacts.AddEmailComponent;
import ru.bravania.app.feature.profile.contacts.AddEmailViewModelFactory;
import ru.bravania.app.feature.profile.contacts.AddPhoneViewComponent;
import ru.bravania.app.feature.profile.contacts.AddPhoneViewModelFactory;
import ru.bravania.app.feature.profile.contacts.ContactsComponent;
import ru.bravania.app.feature.profile.contacts.ContactsViewModelFactory;
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.app.feature.profile.password.ChangePasswordComponent;
import ru.bravania.app.feature.profile.password.ChangePasswordViewModelFactory;
import ru.bravania.app.feature.profile.sessions.ActiveSessionComponent;
import ru.bravania.app.feature.profile.sessions.ActiveSessionViewModelFactory;
import ru.bravania.app.feature.profile.sessions.ActiveSessionsComponent;
import ru.bravania.app.feature.profile.sessions.ActiveSessionsViewModelFactory;
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl;
import ru.bravania.app.feature.profile.twofactor.TwoFactorAuthComponent;
import ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModelFactory;
import ru.bravania.app.navigation.FeatureDestination;

/**
 * Silences the unchecked and raw-type warnings caused by the casts to T inside the switching
 * provider further down.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProfileFeatureComponent {
  // The private constructor blocks instantiation, so the only entry point is the static builder()
  // method.
  private DaggerProfileFeatureComponent() {
  }

  // Each call returns a new, empty builder, so separate feature components never share builder
  // state.
  public static ProfileFeatureComponent.Builder builder() {
    return new Builder();
  }

  // Holds the two required inputs until build(). Each setter returns the same builder so the calls
  // can be chained in any order before build().
  private static final class Builder implements ProfileFeatureComponent.Builder {
    private AppComponent appComponent;

    private FeatureDestination.Profile destination;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, at the setter, so build() only ever sees either an unset field
      // or a non-null value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder destination(FeatureDestination.Profile destination) {
      // Like the app component setter, this throws on null at once rather than deferring the error
      // to build().
      this.destination = Preconditions.checkNotNull(destination);
      return this;
    }

    @Override
    public ProfileFeatureComponent build() {
      // Both checks run before anything is created, so a builder missing either input throws here
      // and no half-wired component exists. Calling build() twice yields two independent
      // components, each with its own cached navigator and image loader.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(destination, FeatureDestination.Profile.class);
      // A fresh ProfileFeatureModule is created per component. It is read only by the switching
      // provider when the navigator or image loader is first requested.
      return new ProfileFeatureComponentImpl(new ProfileFeatureModule(), appComponent, destination);
    }
  }

  // Feature-level component shared by every child component built from it. It owns the two cached
  // providers, and the children read appComponent, destination and those providers through their
  // back-reference to it.
  private static final class ProfileFeatureComponentImpl implements ProfileFeatureComponent {
    private final ProfileFeatureModule profileFeatureModule;

    private final AppComponent appComponent;

    /**
     * Self-reference used as the argument when creating child builders and switching providers.
     * Field initialisers run before the constructor body, so it is already set when initialize()
     * uses it.
     */
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl = this;

    private final FeatureDestination.Profile destination;

    /**
     * Not final because it is assigned in initialize() rather than at declaration. It must be set
     * before any getViewModelFactory() call, which the constructor guarantees by calling
     * initialize() last.
     */
    private Provider<ProfileFeatureNavigator> provideProfileFeatureNavigatorProvider;

    /**
     * Same lifecycle as the navigator provider: assigned once in initialize() and read by the
     * account screen's factory.
     */
    private Provider<ImageLoader> provideImageLoaderProvider;

    ProfileFeatureComponentImpl(ProfileFeatureModule profileFeatureModuleParam,
        AppComponent appComponentParam, FeatureDestination.Profile destinationParam) {
      this.appComponent = appComponentParam;
      this.profileFeatureModule = profileFeatureModuleParam;
      this.destination = destinationParam;
      // Runs after the three fields are stored. The providers it creates are lazy, so nothing
      // reads those fields until a factory first asks for the navigator or image loader.
      initialize(profileFeatureModuleParam, appComponentParam, destinationParam);

    }

    private void initialize(final ProfileFeatureModule profileFeatureModuleParam,
        final AppComponent appComponentParam, final FeatureDestination.Profile destinationParam) {
      // DoubleCheck makes the wrapped provider run at most once and return the same instance
      // afterwards. Every child component of this feature component therefore shares one
      // navigator. The ids 0 and 1 must match the case labels in SwitchingProvider.get().
      this.provideProfileFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<ProfileFeatureNavigator>(profileFeatureComponentImpl, 0));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(profileFeatureComponentImpl, 1));
    }

    /**
     * Every call returns a new builder and so a new child component. Children differ only in
     * identity, since they all read the same parent state.
     */
    @Override
    public AccountComponent.Builder getAccountComponent() {
      return new AccountComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public EditProfileComponent.Builder getEditProfileComponent() {
      return new EditProfileComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public ContactsComponent.Builder getContactsComponent() {
      return new ContactsComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public AddEmailComponent.Builder getAddEmailComponent() {
      return new AddEmailComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public AddPhoneViewComponent.Builder getAddPhoneViewComponent() {
      return new AddPhoneViewComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public ChangePasswordComponent.Builder getChangePasswordComponent() {
      return new ChangePasswordComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public TwoFactorAuthComponent.Builder getTwoFactorAuthComponent() {
      return new TwoFactorAuthComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public RemoveAccountComponent.Builder getRemoveAccountComponent() {
      return new RemoveAccountComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public ActiveSessionsComponent.Builder getActiveSessionsComponent() {
      return new ActiveSessionsComponentBuilder(profileFeatureComponentImpl);
    }

    @Override
    public ActiveSessionComponent.Builder getActiveSessionComponent() {
      return new ActiveSessionComponentBuilder(profileFeatureComponentImpl);
    }

    /**
     * The confirmation screen's builder needs confirmationData set before build(); see its builder
     * below.
     */
    @Override
    public ConfirmationViewComponent.Builder getConfirmationViewComponent() {
      return new ConfirmationViewComponentBuilder(profileFeatureComponentImpl);
    }

    /**
     * Passes through the app-level scheduler. If the AppComponent returns null,
     * checkNotNullFromComponent throws instead of handing null to the caller.
     */
    @Override
    public Scheduler getUiScheduler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    @Override
    public ProfileFeatureViewModelFactory getViewModelFactory() {
      // Creates a new factory on every call. The navigator comes from the cached provider, so
      // repeated calls share it, and the destination is the one fixed when this component was
      // built. The confirmation interactor and scheduler are fetched again from the AppComponent
      // each time.
      return new ProfileFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getConfirmationInteractor()), provideProfileFeatureNavigatorProvider.get(), destination, Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    /**
     * One provider class serves several bindings by switching on an integer id. This avoids a
     * separate class per binding, at the cost of an unchecked cast to T.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

      private final int id;

      /**
       * Keeps the owning component, so get() can reach its module and AppComponent at call time
       * rather than at construction.
       */
      SwitchingProvider(ProfileFeatureComponentImpl profileFeatureComponentImpl, int id) {
        this.profileFeatureComponentImpl = profileFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new object on every call. Caching comes only from the DoubleCheck
        // wrapper in initialize(), so calling get() on an unwrapped instance would create
        // duplicates.
        switch (id) {
          case 0: // ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator 
          // The application is fetched from the AppComponent only when the navigator is first
          // needed. If that returns null, the call throws and no navigator is cached, so a later
          // get() tries again.
          return (T) ProfileFeatureModule_ProvideProfileFeatureNavigatorFactory.provideProfileFeatureNavigator(profileFeatureComponentImpl.profileFeatureModule, Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getApplication()));

          case 1: // ru.bravania.app.feature.profile.account.ImageLoader 
          // Needs only the module and no app-level dependency.
          return (T) ProfileFeatureModule_ProvideImageLoaderFactory.provideImageLoader(profileFeatureComponentImpl.profileFeatureModule);

          // Only ids 0 and 1 are ever created, so reaching this branch means an id was added in
          // initialize() without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Takes no per-screen input, so build() has nothing to check and always succeeds.
  private static final class AccountComponentBuilder implements AccountComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private AccountComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public AccountComponent build() {
      return new AccountComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Child component for the account screen. It keeps no state of its own beyond the parent
  // reference.
  private static final class AccountComponentImpl implements AccountComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final AccountComponentImpl accountComponentImpl = this;

    AccountComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public AccountViewModelFactory getViewModelFactory() {
      // Builds the account factory from nine arguments in constructor order. Seven come from the
      // AppComponent, each null-checked on every call. The navigator and image loader come from
      // the parent's cached providers, so this is the only factory that forces the image loader
      // into existence.
      return new AccountViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getDemoManager()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppLaunchCounter()), profileFeatureComponentImpl.provideImageLoaderProvider.get());
    }
  }

  private static final class EditProfileComponentBuilder implements EditProfileComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private EditProfileComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public EditProfileComponent build() {
      return new EditProfileComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Edit-profile child. Like the other no-input children, it reads everything from the parent on
  // each factory request.
  private static final class EditProfileComponentImpl implements EditProfileComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final EditProfileComponentImpl editProfileComponentImpl = this;

    EditProfileComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public EditProfileViewModelFactory getViewModelFactory() {
      // Uses the profile interactor, the shared navigator and the UI scheduler. A null from either
      // AppComponent getter throws here, not later inside the view model.
      return new EditProfileViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ContactsComponentBuilder implements ContactsComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private ContactsComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public ContactsComponent build() {
      return new ContactsComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Contacts child, with the same shape as the other no-input children.
  private static final class ContactsComponentImpl implements ContactsComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final ContactsComponentImpl contactsComponentImpl = this;

    ContactsComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public ContactsViewModelFactory getViewModelFactory() {
      // Takes app config and feature config alongside the profile interactor, plus the shared
      // navigator and the scheduler.
      return new ContactsViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class AddEmailComponentBuilder implements AddEmailComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private AddEmailComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public AddEmailComponent build() {
      return new AddEmailComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Add-email child component.
  private static final class AddEmailComponentImpl implements AddEmailComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final AddEmailComponentImpl addEmailComponentImpl = this;

    AddEmailComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public AddEmailViewModelFactory getViewModelFactory() {
      // Uses the same three dependencies, in the same order, as the edit-profile factory.
      return new AddEmailViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class AddPhoneViewComponentBuilder implements AddPhoneViewComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private AddPhoneViewComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public AddPhoneViewComponent build() {
      return new AddPhoneViewComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Add-phone child component.
  private static final class AddPhoneViewComponentImpl implements AddPhoneViewComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final AddPhoneViewComponentImpl addPhoneViewComponentImpl = this;

    AddPhoneViewComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public AddPhoneViewModelFactory getViewModelFactory() {
      // Unlike the add-email factory, this one receives no navigator, only four app-level
      // services.
      return new AddPhoneViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ChangePasswordComponentBuilder implements ChangePasswordComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private ChangePasswordComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public ChangePasswordComponent build() {
      return new ChangePasswordComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Change-password child component.
  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;

    ChangePasswordComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public ChangePasswordViewModelFactory getViewModelFactory() {
      // Combines the profile and auth interactors with the shared navigator, the app launch
      // counter and the scheduler, in that positional order.
      return new ChangePasswordViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAuthInteractor()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppLaunchCounter()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class TwoFactorAuthComponentBuilder implements TwoFactorAuthComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private TwoFactorAuthComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public TwoFactorAuthComponent build() {
      return new TwoFactorAuthComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Two-factor settings child component.
  private static final class TwoFactorAuthComponentImpl implements TwoFactorAuthComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final TwoFactorAuthComponentImpl twoFactorAuthComponentImpl = this;

    TwoFactorAuthComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public TwoFactorAuthViewModelFactory getViewModelFactory() {
      // Takes both the profile and user interactors, plus the shared navigator and the scheduler.
      return new TwoFactorAuthViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUserInteractor()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class RemoveAccountComponentBuilder implements RemoveAccountComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private RemoveAccountComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public RemoveAccountComponent build() {
      return new RemoveAccountComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Account-removal child component.
  private static final class RemoveAccountComponentImpl implements RemoveAccountComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final RemoveAccountComponentImpl removeAccountComponentImpl = this;

    RemoveAccountComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public RemoveAccountViewModelFactory getViewModelFactory() {
      // Receives five app-level services and no navigator, so creating this factory never triggers
      // the navigator provider.
      return new RemoveAccountViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getProfileInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAppLaunchCounter()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ActiveSessionsComponentBuilder implements ActiveSessionsComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private ActiveSessionsComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public ActiveSessionsComponent build() {
      return new ActiveSessionsComponentImpl(profileFeatureComponentImpl);
    }
  }

  // Session-list child component.
  private static final class ActiveSessionsComponentImpl implements ActiveSessionsComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final ActiveSessionsComponentImpl activeSessionsComponentImpl = this;

    ActiveSessionsComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;


    }

    @Override
    public ActiveSessionsViewModelFactory getViewModelFactory() {
      // Needs only the auth interactor, the shared navigator and the scheduler.
      return new ActiveSessionsViewModelFactory(Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getAuthInteractor()), profileFeatureComponentImpl.provideProfileFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  // Unlike the no-input child builders, this one must be given a session item before build().
  private static final class ActiveSessionComponentBuilder implements ActiveSessionComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    /**
     * Stays null until session() is called. build() relies on that to detect a missing value.
     */
    private ItemActiveSessionImpl session;

    private ActiveSessionComponentBuilder(ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public ActiveSessionComponentBuilder session(ItemActiveSessionImpl session) {
      // Rejects null immediately, so a null session can never be stored.
      this.session = Preconditions.checkNotNull(session);
      return this;
    }

    @Override
    public ActiveSessionComponent build() {
      // Throws if session() was never called, so the component below always holds a non-null
      // session.
      Preconditions.checkBuilderRequirement(session, ItemActiveSessionImpl.class);
      return new ActiveSessionComponentImpl(profileFeatureComponentImpl, session);
    }
  }

  // Per-session child component. A separate instance must be built for each session item shown.
  private static final class ActiveSessionComponentImpl implements ActiveSessionComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final ItemActiveSessionImpl session;

    private final ActiveSessionComponentImpl activeSessionComponentImpl = this;

    ActiveSessionComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl,
        ItemActiveSessionImpl sessionParam) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
      this.session = sessionParam;


    }

    @Override
    public ActiveSessionViewModelFactory getViewModelFactory() {
      // Passes the stored session as-is together with the maps interactor and scheduler. No
      // navigator is involved.
      return new ActiveSessionViewModelFactory(session, Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getMapsInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  // Requires confirmationData before build(), following the same pattern as the session builder.
  private static final class ConfirmationViewComponentBuilder implements ConfirmationViewComponent.Builder {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    /**
     * Null until set. build() checks it, so the component always receives a value.
     */
    private ConfirmationData confirmationData;

    private ConfirmationViewComponentBuilder(
        ProfileFeatureComponentImpl profileFeatureComponentImpl) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
    }

    @Override
    public ConfirmationViewComponentBuilder confirmationData(ConfirmationData confirmationData) {
      // A null argument throws here, keeping the field either unset or non-null.
      this.confirmationData = Preconditions.checkNotNull(confirmationData);
      return this;
    }

    @Override
    public ConfirmationViewComponent build() {
      // Throws when confirmationData() was skipped, before any component is created.
      Preconditions.checkBuilderRequirement(confirmationData, ConfirmationData.class);
      return new ConfirmationViewComponentImpl(profileFeatureComponentImpl, confirmationData);
    }
  }

  // Confirmation child component, bound to one ConfirmationData for its whole lifetime.
  private static final class ConfirmationViewComponentImpl implements ConfirmationViewComponent {
    private final ProfileFeatureComponentImpl profileFeatureComponentImpl;

    private final ConfirmationData confirmationData;

    private final ConfirmationViewComponentImpl confirmationViewComponentImpl = this;

    ConfirmationViewComponentImpl(ProfileFeatureComponentImpl profileFeatureComponentImpl,
        ConfirmationData confirmationDataParam) {
      this.profileFeatureComponentImpl = profileFeatureComponentImpl;
      this.confirmationData = confirmationDataParam;


    }

    @Override
    public ConfirmationViewModelFactory getViewModelFactory() {
      // Every factory from this component carries the same confirmation data. The confirmation
      // interactor and scheduler are fetched and null-checked from the AppComponent on each call.
      return new ConfirmationViewModelFactory(confirmationData, Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getConfirmationInteractor()), Preconditions.checkNotNullFromComponent(profileFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
