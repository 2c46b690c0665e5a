/*
 * Builds the alarm settings feature graph and the two screen-level graphs that hang off it. The
 * builder requires an AppComponent, a navigator and a device id, then creates the feature
 * component with a new AlarmSettingsFeatureModule. That component holds one memoized AlarmMapper
 * provider, shared by every settings view component it hands out, and the settings view model
 * factory also draws the device id, navigator and AppComponent services from it. Edit view
 * components add only the alarm being edited and pass it alone to their view model factory.
 */
package ru.bravania.app.feature.alarmsettings.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.alarmsettings.edit.EditAlarmViewModelFactory;
import ru.bravania.app.feature.alarmsettings.edit.di.EditAlarmViewComponent;
import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper;
import ru.bravania.app.feature.alarmsettings.model.AlarmState;
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureNavigator;
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModelFactory;
import ru.bravania.app.feature.alarmsettings.settings.di.AlarmSettingsViewComponent;

public final class DaggerAlarmSettingsFeatureComponent {
  private DaggerAlarmSettingsFeatureComponent() {
  }

  public static AlarmSettingsFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AlarmSettingsFeatureComponent.Builder {
    private AppComponent appComponent;

    private AlarmSettingsFeatureNavigator navigator;

    private Long deviceId;

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder navigator(AlarmSettingsFeatureNavigator navigator) {
      this.navigator = Preconditions.checkNotNull(navigator);
      return this;
    }

    @Override
    public Builder deviceId(long deviceId) {
      // Boxing makes this value non-null, so the check never fails; an unset device id is caught
      // instead by build(), because the field is then still null.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public AlarmSettingsFeatureComponent build() {
      // Any of the three missing throws IllegalStateException naming its type; the order only
      // decides which missing one is reported first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(navigator, AlarmSettingsFeatureNavigator.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      // A new module per build() means separate feature components never share a module, nor the
      // mapper memoized from it.
      return new AlarmSettingsFeatureComponentImpl(new AlarmSettingsFeatureModule(), appComponent, navigator, deviceId);
    }
  }

  private static final class AlarmSettingsFeatureComponentImpl implements AlarmSettingsFeatureComponent {
    private final AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl = this;

    private final Long deviceId;

    private final AppComponent appComponent;

    private final AlarmSettingsFeatureModule alarmSettingsFeatureModule;

    private final AlarmSettingsFeatureNavigator navigator;

    private Provider<AlarmMapper> provideAlarmMapperProvider;

    AlarmSettingsFeatureComponentImpl(AlarmSettingsFeatureModule alarmSettingsFeatureModuleParam,
        AppComponent appComponentParam, AlarmSettingsFeatureNavigator navigatorParam,
        Long deviceIdParam) {


      this.deviceId = deviceIdParam;
      this.appComponent = appComponentParam;
      this.alarmSettingsFeatureModule = alarmSettingsFeatureModuleParam;
      this.navigator = navigatorParam;
      // initialize only wires the mapper provider; nothing is created until the first get(), which
      // reads the module field assigned just above.
      initialize(alarmSettingsFeatureModuleParam, appComponentParam, navigatorParam, deviceIdParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlarmSettingsFeatureModule alarmSettingsFeatureModuleParam,
        final AppComponent appComponentParam, final AlarmSettingsFeatureNavigator navigatorParam,
        final Long deviceIdParam) {
      // DoubleCheck wraps the switching provider so the module is asked for a mapper at most once
      // per feature component, lazily and thread-safely; every later get() returns that same
      // AlarmMapper.
      this.provideAlarmMapperProvider = DoubleCheck.provider(new SwitchingProvider<AlarmMapper>(alarmSettingsFeatureComponentImpl, 0));
    }

    @Override
    public AlarmSettingsViewComponent.Builder getAlarmSettingsViewComponent() {
      // Each call returns a new builder bound to this feature component, so every settings view
      // component built from it reads this component's fields.
      return new AlarmSettingsViewComponentBuilder(alarmSettingsFeatureComponentImpl);
    }

    @Override
    public EditAlarmViewComponent.Builder getEditAlarmViewComponent() {
      return new EditAlarmViewComponentBuilder(alarmSettingsFeatureComponentImpl);
    }

    private static final class AlarmSettingsViewComponentBuilder implements AlarmSettingsViewComponent.Builder {
      private final AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl;

      private AlarmSettingsViewComponentBuilder(
          AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl) {
        this.alarmSettingsFeatureComponentImpl = alarmSettingsFeatureComponentImpl;
      }

      @Override
      public AlarmSettingsViewComponent build() {
        return new AlarmSettingsViewComponentImpl(alarmSettingsFeatureComponentImpl);
      }
    }

    private static final class AlarmSettingsViewComponentImpl implements AlarmSettingsViewComponent {
      private final AlarmSettingsViewComponentImpl alarmSettingsViewComponentImpl = this;

      private final AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl;

      AlarmSettingsViewComponentImpl(
          AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl) {
        this.alarmSettingsFeatureComponentImpl = alarmSettingsFeatureComponentImpl;
      }

      @Override
      public AlarmSettingsViewModelFactory getViewModelFactory() {
        // Builds a new view model factory per call; the mapper comes from the memoized provider,
        // so repeated calls reuse one AlarmMapper, while the three AppComponent services are
        // fetched and null-checked each time, throwing NullPointerException if any is null.
        return new AlarmSettingsViewModelFactory(alarmSettingsFeatureComponentImpl.deviceId, Preconditions.checkNotNullFromComponent(alarmSettingsFeatureComponentImpl.appComponent.getSettingsInteractor()), alarmSettingsFeatureComponentImpl.provideAlarmMapperProvider.get(), Preconditions.checkNotNullFromComponent(alarmSettingsFeatureComponentImpl.appComponent.getTimeProvider()), alarmSettingsFeatureComponentImpl.navigator, Preconditions.checkNotNullFromComponent(alarmSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
      }
    }

    private static final class EditAlarmViewComponentBuilder implements EditAlarmViewComponent.Builder {
      private final AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl;

      private AlarmState alarm;

      private EditAlarmViewComponentBuilder(
          AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl) {
        this.alarmSettingsFeatureComponentImpl = alarmSettingsFeatureComponentImpl;
      }

      @Override
      public EditAlarmViewComponentBuilder alarm(AlarmState alarm) {
        // The alarm is mandatory: a null argument throws at once, and build() rejects a builder
        // where alarm(...) was never called.
        this.alarm = Preconditions.checkNotNull(alarm);
        return this;
      }

      @Override
      public EditAlarmViewComponent build() {
        Preconditions.checkBuilderRequirement(alarm, AlarmState.class);
        return new EditAlarmViewComponentImpl(alarmSettingsFeatureComponentImpl, alarm);
      }
    }

    private static final class EditAlarmViewComponentImpl implements EditAlarmViewComponent {
      private final EditAlarmViewComponentImpl editAlarmViewComponentImpl = this;

      private final AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl;

      private final AlarmState alarm;

      EditAlarmViewComponentImpl(
          AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl,
          AlarmState alarmParam) {
        this.alarmSettingsFeatureComponentImpl = alarmSettingsFeatureComponentImpl;
        this.alarm = alarmParam;
      }

      @Override
      public EditAlarmViewModelFactory getViewModelFactory() {
        // Only the alarm captured at build time reaches this factory; nothing from the feature
        // component or AppComponent is used.
        return new EditAlarmViewModelFactory(alarm);
      }
    }

    /**
     * Maps an integer id to one binding so that a single class can back the component's providers;
     * id 0 is the AlarmMapper.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl;

      private final int id;

      SwitchingProvider(
          AlarmSettingsFeatureComponentImpl alarmSettingsFeatureComponentImpl, int id) {
        this.alarmSettingsFeatureComponentImpl = alarmSettingsFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper 
          // For id 0 the call goes through the module factory's static helper, which calls the
          // module and null-checks its result; the unchecked cast holds because initialize() pairs
          // id 0 with Provider<AlarmMapper>.
          return (T) AlarmSettingsFeatureModule_ProvideAlarmMapperFactory.provideAlarmMapper(alarmSettingsFeatureComponentImpl.alarmSettingsFeatureModule);

          // Any id other than 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
