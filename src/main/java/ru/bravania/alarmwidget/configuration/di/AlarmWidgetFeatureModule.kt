/*
 * Supplies the alarm widget feature's scoped services to its Dagger component: an alarm sync
 * provider assembled from six SDK interactors resolved from the graph, and a navigator built on
 * the Application. Both bindings carry the feature scope, so each component instance creates them
 * once and every consumer within that component shares the same objects.
 */
package ru.bravania.alarmwidget.configuration.di

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.alarmwidget.common.AlarmSyncProvider
import ru.bravania.alarmwidget.common.android.AlarmSyncProviderImpl
import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator
import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigatorImpl
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

@Module
class AlarmWidgetFeatureModule {
    /**
     * Scoped, so one AlarmSyncProviderImpl is created per component and reused; interactors are
     * passed by name, so reordering parameters cannot swap them.
     */
    @[Provides AlarmWidgetFeatureScope]
    fun provideAlarmSyncProvider(
        deviceInteractor: DeviceInteractor,
        alarmWidgetInteractor: AlarmWidgetInteractor,
        appSettingsInteractor: AppSettingsInteractor,
        settingsInteractor: SettingsInteractor,
        featureConfigInteractor: FeatureConfigInteractor,
        xmlSettingsInteractor: XmlSettingsInteractor,
    ): AlarmSyncProvider = AlarmSyncProviderImpl(
        deviceInteractor = deviceInteractor,
        alarmWidgetInteractor = alarmWidgetInteractor,
        appSettingsInteractor = appSettingsInteractor,
        settingsInteractor = settingsInteractor,
        featureConfigInteractor = featureConfigInteractor,
        xmlSettingsInteractor = xmlSettingsInteractor
    )

    @Provides
    @AlarmWidgetFeatureScope
    fun provideAlarmWidgetFeatureNavigator(application: Application): AlarmWidgetFeatureNavigator {
        // The Application comes from the graph; with the scope, one navigator instance serves the
        // whole component.
        return AlarmWidgetFeatureNavigatorImpl(application)
    }
}
