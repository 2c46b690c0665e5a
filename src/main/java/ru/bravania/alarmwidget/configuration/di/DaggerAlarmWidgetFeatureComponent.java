/*
 * Builds the alarm widget feature's dependency graph from a parent AppComponent plus the widget's
 * device id and name. The Builder collects those three values, refuses nulls as they are set and
 * refuses to build if any is missing; build then creates the component with a fresh
 * AlarmWidgetFeatureModule. The component lazily creates one AlarmSyncProvider and one
 * AlarmWidgetFeatureNavigator through DoubleCheck-wrapped SwitchingProviders and reuses them.
 * getViewModelFactory assembles a new AlarmWidgetFeatureViewModelFactory on each call from those
 * two objects, the device values and interactors fetched from AppComponent.
 */
package ru.bravania.alarmwidget.configuration.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.alarmwidget.common.AlarmSyncProvider;
import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModelFactory;
import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator;
import ru.bravania.app.AppComponent;

public final class DaggerAlarmWidgetFeatureComponent {
  /**
   * No instances: the class only hosts builder().
   */
  private DaggerAlarmWidgetFeatureComponent() {
  }

  public static AlarmWidgetFeatureComponent.Builder builder() {
    // Each call returns a separate builder, and each build produces an independent component with
    // its own cached objects.
    return new Builder();
  }

  private static final class Builder implements AlarmWidgetFeatureComponent.Builder {
    /**
     * Boxed so checkBuilderRequirement can tell an unset id, null, from any real value, including
     * zero.
     */
    private Long widgetDeviceId;

    private String widgetDeviceName;

    private AppComponent appComponent;

    @Override
    public Builder widgetDeviceId(long widgetDeviceId) {
      // The primitive parameter is autoboxed, so this check cannot fail; it only marks the field
      // as set.
      this.widgetDeviceId = Preconditions.checkNotNull(widgetDeviceId);
      return this;
    }

    @Override
    public Builder widgetDeviceName(String widgetDeviceName) {
      // A null name throws NullPointerException here rather than at build.
      this.widgetDeviceName = Preconditions.checkNotNull(widgetDeviceName);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AlarmWidgetFeatureComponent build() {
      // Each missing value throws IllegalStateException naming its type, checked in this order, so
      // an unset id is reported before an unset name.
      Preconditions.checkBuilderRequirement(widgetDeviceId, Long.class);
      Preconditions.checkBuilderRequirement(widgetDeviceName, String.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Calling a setter twice before build keeps the later value.
      return new AlarmWidgetFeatureComponentImpl(new AlarmWidgetFeatureModule(), appComponent, widgetDeviceId, widgetDeviceName);
    }
  }

  private static final class AlarmWidgetFeatureComponentImpl implements AlarmWidgetFeatureComponent {
    private final AlarmWidgetFeatureModule alarmWidgetFeatureModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to each SwitchingProvider so it can reach the module and AppComponent.
     */
    private final AlarmWidgetFeatureComponentImpl alarmWidgetFeatureComponentImpl = this;

    /**
     * Filled by initialize; DoubleCheck makes the first get build the object and later gets return
     * the same one, also across threads.
     */
    private Provider<AlarmSyncProvider> provideAlarmSyncProvider;

    private Provider<AlarmWidgetFeatureNavigator> provideAlarmWidgetFeatureNavigatorProvider;

    /**
     * Passed straight into every view model factory without change.
     */
    private final Long widgetDeviceId;

    private final String widgetDeviceName;

    AlarmWidgetFeatureComponentImpl(AlarmWidgetFeatureModule alarmWidgetFeatureModule,
        AppComponent appComponentParam, Long widgetDeviceIdParam,
        String widgetDeviceNameParam) {
      this.appComponent = appComponentParam;
      this.alarmWidgetFeatureModule = alarmWidgetFeatureModule;
      this.widgetDeviceId = widgetDeviceIdParam;
      this.widgetDeviceName = widgetDeviceNameParam;
      // Runs after the fields are assigned; the providers it creates read the module and
      // appComponent only when get is first called.
      initialize(alarmWidgetFeatureModule, appComponentParam, widgetDeviceIdParam, widgetDeviceNameParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlarmWidgetFeatureModule alarmWidgetFeatureModule,
        final AppComponent appComponentParam, final Long widgetDeviceIdParam,
        final String widgetDeviceNameParam) {
      // Ids 0 and 1 select the branch in SwitchingProvider.get; changing one here without the
      // switch would build the wrong type behind an unchecked cast.
      this.provideAlarmSyncProvider = DoubleCheck.provider(new SwitchingProvider<AlarmSyncProvider>(alarmWidgetFeatureComponentImpl, 0));
      this.provideAlarmWidgetFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AlarmWidgetFeatureNavigator>(alarmWidgetFeatureComponentImpl, 1));
    }

    @Override
    public AlarmWidgetFeatureViewModelFactory getViewModelFactory() {
      // Interactors and the UI scheduler are fetched from AppComponent on every call and must not
      // be null, while the sync provider and navigator are the cached ones; argument order must
      // match the factory's constructor.
      return new AlarmWidgetFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAlarmWidgetInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getXmlSettingsInteractor()), provideAlarmSyncProvider.get(), widgetDeviceId, widgetDeviceName, provideAlarmWidgetFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AlarmWidgetFeatureComponentImpl alarmWidgetFeatureComponentImpl;

      private final int id;

      SwitchingProvider(AlarmWidgetFeatureComponentImpl alarmWidgetFeatureComponentImpl, int id) {
        this.alarmWidgetFeatureComponentImpl = alarmWidgetFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch resolves its dependencies from AppComponent at the moment of the call; the
        // DoubleCheck wrapper makes that happen once per component.
        switch (id) {
          case 0: // ru.bravania.alarmwidget.common.AlarmSyncProvider 
          return (T) AlarmWidgetFeatureModule_ProvideAlarmSyncProviderFactory.provideAlarmSyncProvider(alarmWidgetFeatureComponentImpl.alarmWidgetFeatureModule, Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getAlarmWidgetInteractor()), Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getXmlSettingsInteractor()));

          case 1: // ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator 
          return (T) AlarmWidgetFeatureModule_ProvideAlarmWidgetFeatureNavigatorFactory.provideAlarmWidgetFeatureNavigator(alarmWidgetFeatureComponentImpl.alarmWidgetFeatureModule, Preconditions.checkNotNullFromComponent(alarmWidgetFeatureComponentImpl.appComponent.getApplication()));

          // An id other than 0 or 1 is a wiring error and fails at once.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
