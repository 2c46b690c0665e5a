/*
 * Adapts the module's navigator method to Dagger's Factory interface: get takes the Application
 * from its provider at call time and passes it with the module to the static
 * provideAlarmWidgetFeatureNavigator, which the component in this package also calls directly.
 */
package ru.bravania.alarmwidget.configuration.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator;

public final class AlarmWidgetFeatureModule_ProvideAlarmWidgetFeatureNavigatorFactory implements Factory<AlarmWidgetFeatureNavigator> {
  private final AlarmWidgetFeatureModule module;

  private final Provider<Application> applicationProvider;

  private AlarmWidgetFeatureModule_ProvideAlarmWidgetFeatureNavigatorFactory(
      AlarmWidgetFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmWidgetFeatureNavigator get() {
    // Each call asks the module again, so any caching has to come from a wrapper such as
    // DoubleCheck.
    return provideAlarmWidgetFeatureNavigator(module, applicationProvider.get());
  }

  public static AlarmWidgetFeatureModule_ProvideAlarmWidgetFeatureNavigatorFactory create(
      AlarmWidgetFeatureModule module, Provider<Application> applicationProvider) {
    return new AlarmWidgetFeatureModule_ProvideAlarmWidgetFeatureNavigatorFactory(module, applicationProvider);
  }

  public static AlarmWidgetFeatureNavigator provideAlarmWidgetFeatureNavigator(
      AlarmWidgetFeatureModule instance, Application application) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmWidgetFeatureNavigator(application));
  }
}
