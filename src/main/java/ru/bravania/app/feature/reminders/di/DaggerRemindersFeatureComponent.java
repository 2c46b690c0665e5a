/*
 * Builds the reminders feature's dependency graph from a device id and an AppComponent, then hands
 * out child components for the list, archive, create and info screens. Each child keeps a
 * reference to the feature component and builds its screen's view model factory on demand, reading
 * the device id, the AppComponent's services and the shared navigator from that parent. The
 * navigator is the only object the feature component creates and caches itself; everything else is
 * fetched from the AppComponent at the moment a factory is built. Callers must set both builder
 * values before build(), and each child builder has its own required value where one is declared.
 */
package ru.bravania.app.feature.reminders.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.reminders.archive.RemindersArchiveComponent;
import ru.bravania.app.feature.reminders.archive.RemindersArchiveViewModelFactory;
import ru.bravania.app.feature.reminders.create.CreateReminderComponent;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModelFactory;
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder;
import ru.bravania.app.feature.reminders.info.ReminderInfoComponent;
import ru.bravania.app.feature.reminders.info.ReminderInfoViewModelFactory;
import ru.bravania.app.feature.reminders.main.RemindersComponent;
import ru.bravania.app.feature.reminders.main.RemindersViewModelFactory;
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator;

public final class DaggerRemindersFeatureComponent {
  private DaggerRemindersFeatureComponent() {
  }

  /**
   * Returns a fresh builder each call, so separately built feature components share nothing except
   * whatever the passed AppComponent shares.
   */
  public static RemindersFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs; build() throws IllegalStateException if either setter was
   * never called, since the fields start out null.
   */
  private static final class Builder implements RemindersFeatureComponent.Builder {
    private Long deviceId;

    private AppComponent appComponent;

    @Override
    public Builder deviceId(long deviceId) {
      // The primitive is boxed here, so the stored value is never null once the setter has run;
      // the null field only marks "not set yet".
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RemindersFeatureComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module instance is created per feature component, so module state is never shared
      // between feature components.
      return new RemindersFeatureComponentImpl(new RemindersFeatureModule(), appComponent, deviceId);
    }
  }

  private static final class RemindersFeatureComponentImpl implements RemindersFeatureComponent {
    private final RemindersFeatureModule remindersFeatureModule;

    private final Long deviceId;

    private final AppComponent appComponent;

    /**
     * Children and the navigator provider are given this reference to reach the feature
     * component's fields.
     */
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl = this;

    /**
     * Package-visible so child component classes can call get() on it directly.
     */
    Provider<RemindersFeatureNavigator> provideRemindersFeatureNavigatorProvider;

    RemindersFeatureComponentImpl(RemindersFeatureModule remindersFeatureModuleParam,
        AppComponent appComponentParam, Long deviceIdParam) {
      this.deviceId = deviceIdParam;
      this.appComponent = appComponentParam;
      this.remindersFeatureModule = remindersFeatureModuleParam;
      initialize(remindersFeatureModuleParam, appComponentParam, deviceIdParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RemindersFeatureModule remindersFeatureModuleParam,
        final AppComponent appComponentParam, final Long deviceIdParam) {
      // DoubleCheck makes the navigator a per-feature-component singleton created lazily: the
      // first get() from any screen's factory builds it, and every later get() from any child
      // returns that same instance. The Application is read from the AppComponent only at that
      // first call, not at construction.
      this.provideRemindersFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<RemindersFeatureNavigator>(remindersFeatureComponentImpl, 0));
    }

    @Override
    public RemindersComponent.Builder getRemindersComponent() {
      return new RemindersComponentBuilder(remindersFeatureComponentImpl);
    }

    @Override
    public RemindersArchiveComponent.Builder getRemindersArchiveComponent() {
      return new RemindersArchiveComponentBuilder(remindersFeatureComponentImpl);
    }

    @Override
    public CreateReminderComponent.Builder getCreateReminderComponent() {
      return new CreateReminderComponentBuilder(remindersFeatureComponentImpl);
    }

    @Override
    public ReminderInfoComponent.Builder getReminderInfoComponent() {
      return new ReminderInfoComponentBuilder(remindersFeatureComponentImpl);
    }

    /**
     * Maps an integer id to one binding so one class can serve several providers; only id 0 (the
     * navigator) is wired up in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

      private final int id;

      SwitchingProvider(RemindersFeatureComponentImpl remindersFeatureComponentImpl, int id) {
        this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 throws AssertionError, so adding a binding needs both a new case
        // here and a matching id in initialize.
        switch (id) {
          case 0:
          // The module method runs on every call to this provider, so caching depends entirely on
          // the DoubleCheck wrapper; a null Application from the AppComponent throws
          // NullPointerException.
          return (T) RemindersFeatureModule_ProvideRemindersFeatureNavigatorFactory.provideRemindersFeatureNavigator(remindersFeatureComponentImpl.remindersFeatureModule, Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getApplication()));

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  private static final class RemindersComponentBuilder implements RemindersComponent.Builder {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    private RemindersComponentBuilder(RemindersFeatureComponentImpl remindersFeatureComponentImpl) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
    }

    @Override
    public RemindersComponent build() {
      return new RemindersComponentImpl(remindersFeatureComponentImpl);
    }
  }

  private static final class RemindersComponentImpl implements RemindersComponent {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    private final RemindersComponentImpl remindersComponentImpl = this;

    RemindersComponentImpl(RemindersFeatureComponentImpl remindersFeatureComponentImpl) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
    }

    @Override
    public RemindersViewModelFactory getViewModelFactory() {
      // Builds a new factory on each call; each AppComponent getter is called again every time and
      // a null result throws NullPointerException, while the navigator comes from the shared
      // cached provider.
      return new RemindersViewModelFactory(remindersFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getRemindersInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getTimeProvider()), remindersFeatureComponentImpl.provideRemindersFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class RemindersArchiveComponentBuilder implements RemindersArchiveComponent.Builder {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    private RemindersArchiveComponentBuilder(
        RemindersFeatureComponentImpl remindersFeatureComponentImpl) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
    }

    @Override
    public RemindersArchiveComponent build() {
      return new RemindersArchiveComponentImpl(remindersFeatureComponentImpl);
    }
  }

  private static final class RemindersArchiveComponentImpl implements RemindersArchiveComponent {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    private final RemindersArchiveComponentImpl remindersArchiveComponentImpl = this;

    RemindersArchiveComponentImpl(
        RemindersFeatureComponentImpl remindersFeatureComponentImpl) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
    }

    @Override
    public RemindersArchiveViewModelFactory getViewModelFactory() {
      // Unlike the list screen, the archive factory takes neither the device interactor nor the
      // navigator, so building it never creates the navigator.
      return new RemindersArchiveViewModelFactory(remindersFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getRemindersInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getTimeProvider()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class CreateReminderComponentBuilder implements CreateReminderComponent.Builder {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    /**
     * Required: build() fails with IllegalStateException until earlyReminderDateOptions has been
     * called with a non-null list.
     */
    private List<? extends ItemEarlyReminder> earlyReminderDateOptions;

    private CreateReminderComponentBuilder(
        RemindersFeatureComponentImpl remindersFeatureComponentImpl) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
    }

    @Override
    public CreateReminderComponentBuilder earlyReminderDateOptions(
        List<? extends ItemEarlyReminder> earlyReminderDateOptions) {
      // Only the list reference is null-checked; its elements are not checked and the list is kept
      // as passed, not copied.
      this.earlyReminderDateOptions = Preconditions.checkNotNull(earlyReminderDateOptions);
      return this;
    }

    @Override
    public CreateReminderComponent build() {
      Preconditions.checkBuilderRequirement(earlyReminderDateOptions, List.class);
      return new CreateReminderComponentImpl(remindersFeatureComponentImpl, earlyReminderDateOptions);
    }
  }

  private static final class CreateReminderComponentImpl implements CreateReminderComponent {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    private final CreateReminderComponentImpl createReminderComponentImpl = this;

    /**
     * Held for the life of this child so every factory it builds receives the same list reference.
     */
    private final List<? extends ItemEarlyReminder> earlyReminderDateOptions;

    CreateReminderComponentImpl(RemindersFeatureComponentImpl remindersFeatureComponentImpl,
        List<? extends ItemEarlyReminder> earlyReminderDateOptionsParam) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
      this.earlyReminderDateOptions = earlyReminderDateOptionsParam;
    }

    @Override
    public CreateReminderViewModelFactory getViewModelFactory() {
      // The early-reminder options reach the factory unchanged; as with the other screens, the
      // first factory built anywhere in the feature triggers navigator creation.
      return new CreateReminderViewModelFactory(remindersFeatureComponentImpl.deviceId, earlyReminderDateOptions, Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getRemindersInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getSettingsInteractor()), remindersFeatureComponentImpl.provideRemindersFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getTimeProvider()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ReminderInfoComponentBuilder implements ReminderInfoComponent.Builder {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    /**
     * Required: build() fails with IllegalStateException until reminderId has been called with a
     * non-null string.
     */
    private String reminderId;

    private ReminderInfoComponentBuilder(
        RemindersFeatureComponentImpl remindersFeatureComponentImpl) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
    }

    @Override
    public ReminderInfoComponentBuilder reminderId(String reminderId) {
      this.reminderId = Preconditions.checkNotNull(reminderId);
      return this;
    }

    @Override
    public ReminderInfoComponent build() {
      Preconditions.checkBuilderRequirement(reminderId, String.class);
      return new ReminderInfoComponentImpl(remindersFeatureComponentImpl, reminderId);
    }
  }

  private static final class ReminderInfoComponentImpl implements ReminderInfoComponent {
    private final RemindersFeatureComponentImpl remindersFeatureComponentImpl;

    private final ReminderInfoComponentImpl reminderInfoComponentImpl = this;

    private final String reminderId;

    ReminderInfoComponentImpl(RemindersFeatureComponentImpl remindersFeatureComponentImpl,
        String reminderIdParam) {
      this.remindersFeatureComponentImpl = remindersFeatureComponentImpl;
      this.reminderId = reminderIdParam;
    }

    @Override
    public ReminderInfoViewModelFactory getViewModelFactory() {
      // Combines the child's own reminder id with the parent's device id, so one info child always
      // describes one reminder for one device.
      return new ReminderInfoViewModelFactory(remindersFeatureComponentImpl.deviceId, reminderId, Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getRemindersInteractor()), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getSettingsInteractor()), remindersFeatureComponentImpl.provideRemindersFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(remindersFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
