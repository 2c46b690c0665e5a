/*
 * Dagger module that supplies the feature's alarm mapper; the scope keeps one AlarmMapperImpl per
 * feature component instance.
 */
package ru.bravania.app.feature.alarmsettings.di

import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper
import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapperImpl

@Module
class AlarmSettingsFeatureModule {

    @Provides
    @AlarmSettingsFeatureScope
    fun provideAlarmMapper(): AlarmMapper =
        AlarmMapperImpl()
}
