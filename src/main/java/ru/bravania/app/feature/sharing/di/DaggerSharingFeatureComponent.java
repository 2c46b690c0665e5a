/*
 * Assembles the sharing feature's object graph from a device id and an AppComponent. build()
 * checks that both were set, then creates one SharingFeatureComponentImpl with a new
 * SharingFeatureModule. That component keeps a single lazily created SharingFeatureNavigator
 * behind a DoubleCheck provider, and every per-screen subcomponent reads it through a back
 * reference. Each get...Component() call returns a fresh builder bound to the parent, and some of
 * those builders demand a screen-specific argument before build(). Each getViewModelFactory() call
 * then builds a new factory from the parent's deviceId and navigator, that argument, and
 * interactors and a UI scheduler fetched from AppComponent at call time.
 */
package ru.bravania.app.feature.sharing.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice;
import ru.bravania.app.feature.sharing.SharingFeatureViewModelFactory;
import ru.bravania.app.feature.sharing.accesscontrol.AccessControlComponent;
import ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModelFactory;
import ru.bravania.app.feature.sharing.fsp.FspAccessSharedComponent;
import ru.bravania.app.feature.sharing.fsp.FspAccessSharedViewModelFactory;
import ru.bravania.app.feature.sharing.fsp.FspAccessSharingComponent;
import ru.bravania.app.feature.sharing.fsp.FspAccessSharingViewModelFactory;
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingComponent;
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModelFactory;
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedComponent;
import ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModelFactory;
import ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionComponent;
import ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModelFactory;
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon;
import ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingComponent;
import ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModelFactory;
import ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionComponent;
import ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModelFactory;
import ru.bravania.app.feature.sharing.users.UserAccessSharingComponent;
import ru.bravania.app.feature.sharing.users.UserAccessSharingViewModelFactory;

@SuppressWarnings("unchecked")
public final class DaggerSharingFeatureComponent {
  /**
   * No instances: the only way in is builder(), which hands out an independent builder each time.
   */
  private DaggerSharingFeatureComponent() {
  }

  /**
   * Setters may be called in any order and more than once (last value wins), but build() throws
   * unless both deviceId and appComponent were given.
   */
  public static SharingFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SharingFeatureComponent.Builder {
    /**
     * Boxed so that null can mean "not set yet", which is what build() tests for.
     */
    private Long deviceId;

    private AppComponent appComponent;

    @Override
    public Builder deviceId(long deviceId) {
      // The primitive argument is autoboxed, so this check can't fail; storing it boxed is what
      // lets build() detect a missing call.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public SharingFeatureComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when the field is
      // still null, so a missing deviceId fails here rather than later inside a view model
      // factory.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module per build means two components never share module state or navigators.
      return new SharingFeatureComponentImpl(new SharingFeatureModule(), appComponent, deviceId);
    }
  }

  /**
   * Parent component: owns the deviceId, the AppComponent and the navigator provider that every
   * subcomponent below reaches through its sharingFeatureComponentImpl field.
   */
  private static final class SharingFeatureComponentImpl implements SharingFeatureComponent {
    private final SharingFeatureModule sharingFeatureModule;

    /**
     * Self reference handed to the switching provider and to every subcomponent builder.
     */
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl = this;

    private final AppComponent appComponent;

    private final Long deviceId;

    /**
     * Package-private and non-final because initialize() assigns it after construction;
     * subcomponents read it directly.
     */
    Provider<SharingFeatureNavigator> provideSharingFeatureNavigatorProvider;

    SharingFeatureComponentImpl(SharingFeatureModule sharingFeatureModule,
        AppComponent appComponentParam, Long deviceIdParam) {
      this.sharingFeatureModule = sharingFeatureModule;
      this.appComponent = appComponentParam;
      this.deviceId = deviceIdParam;
      // Runs after the three fields are set; the navigator itself is not created here, only on the
      // first get().
      initialize(sharingFeatureModule, appComponentParam, deviceIdParam);

    }

    private void initialize(final SharingFeatureModule sharingFeatureModule,
        final AppComponent appComponentParam, final Long deviceIdParam) {
      // DoubleCheck caches the first result, so one navigator is shared by every factory from this
      // component and its subcomponents; id 0 selects the navigator branch in SwitchingProvider.
      this.provideSharingFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<SharingFeatureNavigator>(sharingFeatureComponentImpl, 0));
    }

    @Override
    public SharingFeatureViewModelFactory getViewModelFactory() {
      // Each call builds a new factory, but the navigator passed in is the cached one.
      return new SharingFeatureViewModelFactory(provideSharingFeatureNavigatorProvider.get());
    }

    @Override
    public TrunkInstructionComponent.Builder getTrunkInstructionComponent() {
      // Like the getters below, returns a new builder each call; all resulting subcomponents share
      // this parent's deviceId and navigator.
      return new TrunkInstructionComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public TrunkSharingComponent.Builder getTrunkSharingComponent() {
      return new TrunkSharingComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public TrunkAlreadySharedComponent.Builder getTrunkAlreadySharedComponent() {
      return new TrunkAlreadySharedComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public TrunkTimeSelectionComponent.Builder getTrunkTimeSelectionSelectionComponent() {
      return new TrunkTimeSelectionComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public AccessControlComponent.Builder getAccessControlComponent() {
      return new AccessControlComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public FspAccessSharingComponent.Builder getFspAccessSharingComponent() {
      return new FspAccessSharingComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public FspAccessSharedComponent.Builder getFspAccessSharedComponent() {
      return new FspAccessSharedComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public UserAccessSharingComponent.Builder getUserAccessSharingComponent() {
      return new UserAccessSharingComponentBuilder(sharingFeatureComponentImpl);
    }

    @Override
    public InstallerAccessSharingComponent.Builder getInstallersAccessSharingComponent() {
      return new InstallerAccessSharingComponentBuilder(sharingFeatureComponentImpl);
    }

    /**
     * Resolves a binding by integer id at get() time, so the work (here, calling getApplication)
     * is deferred until first use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

      private final int id;

      SwitchingProvider(SharingFeatureComponentImpl sharingFeatureComponentImpl, int id) {
        this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator 
          // Asks AppComponent for the Application, rejects null via checkNotNullFromComponent
          // (NullPointerException), and passes it with this component's module to the static
          // factory method.
          return (T) SharingFeatureModule_ProvideSharingFeatureNavigatorFactory.provideSharingFeatureNavigator(sharingFeatureComponentImpl.sharingFeatureModule, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getApplication()));

          // Only id 0 is ever created in initialize(), so any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * build() requires checkLink to have been set; there is no default.
   */
  private static final class TrunkInstructionComponentBuilder implements TrunkInstructionComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Boxed so null marks "checkLink never called".
     */
    private Boolean checkLink;

    private TrunkInstructionComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public TrunkInstructionComponentBuilder checkLink(boolean checkLink) {
      this.checkLink = Preconditions.checkNotNull(checkLink);
      return this;
    }

    @Override
    public TrunkInstructionComponent build() {
      Preconditions.checkBuilderRequirement(checkLink, Boolean.class);
      return new TrunkInstructionComponentImpl(sharingFeatureComponentImpl, checkLink);
    }
  }

  private static final class TrunkInstructionComponentImpl implements TrunkInstructionComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final Boolean checkLink;

    private final TrunkInstructionComponentImpl trunkInstructionComponentImpl = this;

    TrunkInstructionComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        Boolean checkLinkParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.checkLink = checkLinkParam;

    }

    @Override
    public TrunkInstructionViewModelFactory getViewModelFactory() {
      // Argument order: deviceId, checkLink, trunk interactor, navigator, UI scheduler; both
      // AppComponent lookups run on every call and throw if AppComponent returns null.
      return new TrunkInstructionViewModelFactory(sharingFeatureComponentImpl.deviceId, checkLink, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getTrunkInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no screen-specific input, so build() can't fail.
   */
  private static final class TrunkSharingComponentBuilder implements TrunkSharingComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private TrunkSharingComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public TrunkSharingComponent build() {
      return new TrunkSharingComponentImpl(sharingFeatureComponentImpl);
    }
  }

  private static final class TrunkSharingComponentImpl implements TrunkSharingComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final TrunkSharingComponentImpl trunkSharingComponentImpl = this;

    TrunkSharingComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;

    }

    @Override
    public TrunkSharingViewModelFactory getViewModelFactory() {
      // Same as the instruction factory minus checkLink: deviceId, trunk interactor, navigator, UI
      // scheduler.
      return new TrunkSharingViewModelFactory(sharingFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getTrunkInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class TrunkAlreadySharedComponentBuilder implements TrunkAlreadySharedComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Required; null until trunkLink() is called, and trunkLink() itself rejects null.
     */
    private TrunkLinkCommon trunkLink;

    private TrunkAlreadySharedComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public TrunkAlreadySharedComponentBuilder trunkLink(TrunkLinkCommon trunkLink) {
      this.trunkLink = Preconditions.checkNotNull(trunkLink);
      return this;
    }

    @Override
    public TrunkAlreadySharedComponent build() {
      // Throws IllegalStateException if trunkLink() was never called.
      Preconditions.checkBuilderRequirement(trunkLink, TrunkLinkCommon.class);
      return new TrunkAlreadySharedComponentImpl(sharingFeatureComponentImpl, trunkLink);
    }
  }

  private static final class TrunkAlreadySharedComponentImpl implements TrunkAlreadySharedComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final TrunkAlreadySharedComponentImpl trunkAlreadySharedComponentImpl = this;

    private final TrunkLinkCommon trunkLink;

    TrunkAlreadySharedComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        TrunkLinkCommon trunkLinkParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.trunkLink = trunkLinkParam;

    }

    @Override
    public TrunkAlreadySharedViewModelFactory getViewModelFactory() {
      // Passes the stored trunkLink second, between deviceId and the trunk interactor.
      return new TrunkAlreadySharedViewModelFactory(sharingFeatureComponentImpl.deviceId, trunkLink, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getTrunkInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class TrunkTimeSelectionComponentBuilder implements TrunkTimeSelectionComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Boxed so a missing expirationTime() call is detectable; the setter's autoboxed value is
     * never null.
     */
    private Long expirationTime;

    private TrunkTimeSelectionComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public TrunkTimeSelectionComponentBuilder expirationTime(long expirationTime) {
      this.expirationTime = Preconditions.checkNotNull(expirationTime);
      return this;
    }

    @Override
    public TrunkTimeSelectionComponent build() {
      // Throws IllegalStateException when expirationTime was never set.
      Preconditions.checkBuilderRequirement(expirationTime, Long.class);
      return new TrunkTimeSelectionComponentImpl(sharingFeatureComponentImpl, expirationTime);
    }
  }

  private static final class TrunkTimeSelectionComponentImpl implements TrunkTimeSelectionComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final Long expirationTime;

    private final TrunkTimeSelectionComponentImpl trunkTimeSelectionComponentImpl = this;

    TrunkTimeSelectionComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        Long expirationTimeParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.expirationTime = expirationTimeParam;

    }

    @Override
    public TrunkTimeSelectionViewModelFactory getViewModelFactory() {
      // Unlike its siblings, gets neither deviceId, navigator nor UI scheduler: only the
      // expiration time and the trunk interactor.
      return new TrunkTimeSelectionViewModelFactory(expirationTime, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getTrunkInteractor()));
    }
  }

  /**
   * No required input; build() always succeeds.
   */
  private static final class AccessControlComponentBuilder implements AccessControlComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private AccessControlComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public AccessControlComponent build() {
      return new AccessControlComponentImpl(sharingFeatureComponentImpl);
    }
  }

  private static final class AccessControlComponentImpl implements AccessControlComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final AccessControlComponentImpl accessControlComponentImpl = this;

    AccessControlComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;

    }

    @Override
    public AccessControlViewModelFactory getViewModelFactory() {
      // The only factory given both the device and the trunk interactor; each lookup is
      // null-checked per call.
      return new AccessControlViewModelFactory(sharingFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getTrunkInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class FspAccessSharingComponentBuilder implements FspAccessSharingComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Stored by reference, not copied, so the caller's later writes to the array stay visible
     * through this builder and the component built from it.
     */
    private String[] items;

    private FspAccessSharingComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public FspAccessSharingComponentBuilder items(String[] items) {
      this.items = Preconditions.checkNotNull(items);
      return this;
    }

    @Override
    public FspAccessSharingComponent build() {
      // Throws IllegalStateException if items() was never called; an empty array passes.
      Preconditions.checkBuilderRequirement(items, String[].class);
      return new FspAccessSharingComponentImpl(sharingFeatureComponentImpl, items);
    }
  }

  private static final class FspAccessSharingComponentImpl implements FspAccessSharingComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final FspAccessSharingComponentImpl fspAccessSharingComponentImpl = this;

    private final String[] items;

    FspAccessSharingComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        String[] itemsParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.items = itemsParam;

    }

    @Override
    public FspAccessSharingViewModelFactory getViewModelFactory() {
      // Here items comes fourth, after the navigator, whereas the shared-access factory below
      // takes it second.
      return new FspAccessSharingViewModelFactory(sharingFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getSharingInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), items, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class FspAccessSharedComponentBuilder implements FspAccessSharedComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Required, kept by reference without copying; an empty array is accepted.
     */
    private ItemUserWithSharedDevice[] items;

    private FspAccessSharedComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public FspAccessSharedComponentBuilder items(ItemUserWithSharedDevice[] items) {
      this.items = Preconditions.checkNotNull(items);
      return this;
    }

    @Override
    public FspAccessSharedComponent build() {
      // Throws IllegalStateException when items() was never called.
      Preconditions.checkBuilderRequirement(items, ItemUserWithSharedDevice[].class);
      return new FspAccessSharedComponentImpl(sharingFeatureComponentImpl, items);
    }
  }

  private static final class FspAccessSharedComponentImpl implements FspAccessSharedComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final FspAccessSharedComponentImpl fspAccessSharedComponentImpl = this;

    private final ItemUserWithSharedDevice[] items;

    FspAccessSharedComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        ItemUserWithSharedDevice[] itemsParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.items = itemsParam;

    }

    @Override
    public FspAccessSharedViewModelFactory getViewModelFactory() {
      // deviceId, items, sharing interactor, navigator, UI scheduler, in that order.
      return new FspAccessSharedViewModelFactory(sharingFeatureComponentImpl.deviceId, items, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getSharingInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class UserAccessSharingComponentBuilder implements UserAccessSharingComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Required, kept by reference; items() rejects null and build() rejects unset.
     */
    private String[] items;

    private UserAccessSharingComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public UserAccessSharingComponentBuilder items(String[] items) {
      this.items = Preconditions.checkNotNull(items);
      return this;
    }

    @Override
    public UserAccessSharingComponent build() {
      Preconditions.checkBuilderRequirement(items, String[].class);
      return new UserAccessSharingComponentImpl(sharingFeatureComponentImpl, items);
    }
  }

  private static final class UserAccessSharingComponentImpl implements UserAccessSharingComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final UserAccessSharingComponentImpl userAccessSharingComponentImpl = this;

    private final String[] items;

    UserAccessSharingComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        String[] itemsParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.items = itemsParam;

    }

    @Override
    public UserAccessSharingViewModelFactory getViewModelFactory() {
      // Same argument order as the FSP sharing factory: items after the navigator.
      return new UserAccessSharingViewModelFactory(sharingFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getSharingInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), items, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class InstallerAccessSharingComponentBuilder implements InstallerAccessSharingComponent.Builder {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    /**
     * Required, kept by reference without copying.
     */
    private String[] items;

    private InstallerAccessSharingComponentBuilder(SharingFeatureComponentImpl sharingFeatureComponentImpl) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
    }

    @Override
    public InstallerAccessSharingComponentBuilder items(String[] items) {
      this.items = Preconditions.checkNotNull(items);
      return this;
    }

    @Override
    public InstallerAccessSharingComponent build() {
      // Throws IllegalStateException if items() was never called.
      Preconditions.checkBuilderRequirement(items, String[].class);
      return new InstallerAccessSharingComponentImpl(sharingFeatureComponentImpl, items);
    }
  }

  private static final class InstallerAccessSharingComponentImpl implements InstallerAccessSharingComponent {
    private final SharingFeatureComponentImpl sharingFeatureComponentImpl;

    private final InstallerAccessSharingComponentImpl installerAccessSharingComponentImpl = this;

    private final String[] items;

    InstallerAccessSharingComponentImpl(SharingFeatureComponentImpl sharingFeatureComponentImpl,
        String[] itemsParam) {
      this.sharingFeatureComponentImpl = sharingFeatureComponentImpl;
      this.items = itemsParam;

    }

    @Override
    public InstallerAccessSharingViewModelFactory getViewModelFactory() {
      // Also uses the sharing interactor, with items after the navigator and the UI scheduler
      // last.
      return new InstallerAccessSharingViewModelFactory(sharingFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getSharingInteractor()), sharingFeatureComponentImpl.provideSharingFeatureNavigatorProvider.get(), items, Preconditions.checkNotNullFromComponent(sharingFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
