/*
 * Wires the security settings feature: it holds the AppComponent and the feature navigator and
 * builds view model factories for the feature and for three child view components. A Builder must
 * receive both values before build(). Each child builder and child component keeps only a
 * reference to this component and reads its two fields when a factory is requested. Dependencies
 * from AppComponent are fetched and null-checked on every request rather than cached, and every
 * getViewModelFactory call constructs a new factory.
 */
package ru.bravania.app.feature.securitysettings;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.securitysettings.access.AppAccessViewComponent;
import ru.bravania.app.feature.securitysettings.access.AppAccessViewModelFactory;
import ru.bravania.app.feature.securitysettings.access.LockTypeViewComponent;
import ru.bravania.app.feature.securitysettings.access.LockTypeViewModelFactory;
import ru.bravania.app.feature.securitysettings.access.deprecated.AppSecurityViewComponent;
import ru.bravania.app.feature.securitysettings.access.deprecated.AppSecurityViewModelFactory;
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator;

public final class DaggerSecuritySettingsFeatureComponent implements SecuritySettingsFeatureComponent {
  private final AppComponent appComponent;

  /**
   * Self reference handed to child builders so they can reach appComponent and navigator, which
   * the nested classes read directly as private fields.
   */
  private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent = this;

  private final SecuritySettingsFeatureNavigator navigator;

  private DaggerSecuritySettingsFeatureComponent(AppComponent appComponentParam,
      SecuritySettingsFeatureNavigator navigatorParam) {
    this.appComponent = appComponentParam;
    this.navigator = navigatorParam;
  }

  /**
   * Only way to create the component, since the constructor is private; the returned Builder
   * enforces its required inputs.
   */
  public static SecuritySettingsFeatureComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public AppSecurityViewComponent.Builder getAppSecurityViewComponent() {
    return new AppSecurityViewComponentBuilder(securitySettingsFeatureComponent);
  }

  @Override
  public LockTypeViewComponent.Builder getLockTypeViewComponent() {
    return new LockTypeViewComponentBuilder(securitySettingsFeatureComponent);
  }

  @Override
  public AppAccessViewComponent.Builder getAppAccessViewComponent() {
    return new AppAccessViewComponentBuilder(securitySettingsFeatureComponent);
  }

  @Override
  public SecuritySettingsFeatureViewModelFactory getViewModelFactory() {
    // Pulls the security interactor, app settings interactor and UI scheduler from AppComponent at
    // call time; checkNotNullFromComponent throws NullPointerException if AppComponent returns
    // null for any of them.
    return new SecuritySettingsFeatureViewModelFactory(checkNotNullFromComponent(appComponent.getSecurityInteractor()), checkNotNullFromComponent(appComponent.getAppSettingsInteractor()), navigator, checkNotNullFromComponent(appComponent.getUiScheduler()));
  }

  @Override
  public Scheduler getUiScheduler() {
    // Not cached; each call asks AppComponent again.
    return checkNotNullFromComponent(appComponent.getUiScheduler());
  }

  private static final class Builder implements SecuritySettingsFeatureComponent.Builder {
    private AppComponent appComponent;

    private SecuritySettingsFeatureNavigator navigator;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException; a setter that is never called is
      // caught later by build().
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    @Override
    public Builder securitySettingsFeatureModule(
        SecuritySettingsFeatureModule securitySettingsFeatureModule) {
      // The module is null-checked but not stored, and nothing in this component uses it, so the
      // call has no other effect.
      checkNotNull(securitySettingsFeatureModule);
      return this;
    }

    @Override
    public Builder navigator(SecuritySettingsFeatureNavigator navigator) {
      this.navigator = checkNotNull(navigator);
      return this;
    }

    @Override
    public SecuritySettingsFeatureComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so
      // appComponent and navigator must both be set before build().
      checkBuilderRequirement(appComponent, AppComponent.class);
      checkBuilderRequirement(navigator, SecuritySettingsFeatureNavigator.class);
      return new DaggerSecuritySettingsFeatureComponent(appComponent, navigator);
    }
  }

  private static final class AppSecurityViewComponentBuilder implements AppSecurityViewComponent.Builder {
    private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent;

    private AppSecurityViewComponentBuilder(
        DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent) {
      this.securitySettingsFeatureComponent = securitySettingsFeatureComponent;
    }

    @Override
    public AppSecurityViewComponent build() {
      // Each build() makes a new child that shares this parent and holds no state of its own
      // besides that reference.
      return new AppSecurityViewComponentImpl(securitySettingsFeatureComponent);
    }
  }

  private static final class AppSecurityViewComponentImpl implements AppSecurityViewComponent {
    private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent;

    private final AppSecurityViewComponentImpl appSecurityViewComponentImpl = this;

    private AppSecurityViewComponentImpl(
        DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponentParam) {
      this.securitySettingsFeatureComponent = securitySettingsFeatureComponentParam;
    }

    @Override
    public AppSecurityViewModelFactory getViewModelFactory() {
      // Uses the parent's navigator directly and asks AppComponent for the UI scheduler on each
      // call.
      return new AppSecurityViewModelFactory(securitySettingsFeatureComponent.navigator, checkNotNullFromComponent(securitySettingsFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class LockTypeViewComponentBuilder implements LockTypeViewComponent.Builder {
    private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent;

    private LockTypeViewComponentBuilder(
        DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent) {
      this.securitySettingsFeatureComponent = securitySettingsFeatureComponent;
    }

    @Override
    public LockTypeViewComponent build() {
      // The child builders take no inputs, so build() can be called right away and called again
      // for another instance.
      return new LockTypeViewComponentImpl(securitySettingsFeatureComponent);
    }
  }

  private static final class LockTypeViewComponentImpl implements LockTypeViewComponent {
    private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent;

    private final LockTypeViewComponentImpl lockTypeViewComponentImpl = this;

    private LockTypeViewComponentImpl(
        DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponentParam) {
      this.securitySettingsFeatureComponent = securitySettingsFeatureComponentParam;
    }

    @Override
    public LockTypeViewModelFactory getViewModelFactory() {
      // Needs only the UI scheduler, fetched from AppComponent and null-checked on every call.
      return new LockTypeViewModelFactory(checkNotNullFromComponent(securitySettingsFeatureComponent.appComponent.getUiScheduler()));
    }
  }

  private static final class AppAccessViewComponentBuilder implements AppAccessViewComponent.Builder {
    private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent;

    private AppAccessViewComponentBuilder(
        DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent) {
      this.securitySettingsFeatureComponent = securitySettingsFeatureComponent;
    }

    @Override
    public AppAccessViewComponent build() {
      return new AppAccessViewComponentImpl(securitySettingsFeatureComponent);
    }
  }

  private static final class AppAccessViewComponentImpl implements AppAccessViewComponent {
    private final DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponent;

    private final AppAccessViewComponentImpl appAccessViewComponentImpl = this;

    private AppAccessViewComponentImpl(
        DaggerSecuritySettingsFeatureComponent securitySettingsFeatureComponentParam) {
      this.securitySettingsFeatureComponent = securitySettingsFeatureComponentParam;
    }

    @Override
    public AppAccessViewModelFactory getViewModelFactory() {
      // Unlike the other two children, this factory also takes the security interactor; both
      // values come from AppComponent on each call.
      return new AppAccessViewModelFactory(checkNotNullFromComponent(securitySettingsFeatureComponent.appComponent.getSecurityInteractor()), checkNotNullFromComponent(securitySettingsFeatureComponent.appComponent.getUiScheduler()));
    }
  }
}
