/*
 * Supplies one AlarmMapperImpl per view scope, built from the Application context.
 */
package ru.bravania.app.feature.alarmsettings

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.ViewScope

@Module
class SettingsAlarmEditViewModule {
    @ViewScope
    @Provides
    fun provideAlarmMapper(context: Application): AlarmMapper {
        return AlarmMapperImpl(context)
    }
}
