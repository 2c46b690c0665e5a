/*
 * Supplies the two objects this sync graph creates itself, each cached once per component by the
 * scope. The manager needs only the Context bound in the component builder. The sync provider is
 * assembled from six interactors that InteractorsModule hands over already unwrapped from their
 * Lazy holders.
 */
package ru.bravania.alarmwidget.main.sync.di

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.bravania.alarmwidget.common.AlarmSyncProvider
import ru.bravania.alarmwidget.common.android.AlarmSyncProviderImpl
import ru.bravania.alarmwidget.main.sync.AlarmWidgetManager
import ru.bravania.alarmwidget.main.sync.AlarmWidgetManagerImpl
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

@Module
class AlarmWidgetSyncModule {

    @AlarmWidgetSyncScope
    @Provides
    fun provideAlarmWidgetManager(
        context: Context,
    ): AlarmWidgetManager = AlarmWidgetManagerImpl(context)

    /**
     * Requesting this provider forces all six interactors to be created, because InteractorsModule
     * reads each Lazy value when that binding is provided.
     */
    @AlarmWidgetSyncScope
    @Provides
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
        xmlSettingsInteractor = xmlSettingsInteractor,
    )

}
