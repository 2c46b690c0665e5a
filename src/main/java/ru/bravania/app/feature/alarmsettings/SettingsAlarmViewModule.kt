/*
 * Provides one AlarmMapper and one AlarmStorage per view scope, both built from the Application
 * context and shared within a SettingsAlarmViewComponent.
 */
package ru.bravania.app.feature.alarmsettings

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.ViewScope

@Module
internal class SettingsAlarmViewModule {

    @Provides
    @ViewScope
    fun provideAlarmMapper(context: Application): AlarmMapper = AlarmMapperImpl(context)

    @Provides
    @ViewScope
    fun provideAlarmStorage(context: Application): AlarmStorage = AlarmStorageImpl(context)
}
