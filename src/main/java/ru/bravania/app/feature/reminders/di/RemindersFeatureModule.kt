/*
 * Provides the reminders feature navigator from the Application, which must come from
 * AppComponent. The scope annotation gives one shared navigator per RemindersFeatureComponent
 * instance.
 */
package ru.bravania.app.feature.reminders.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigatorImpl

@Module
class RemindersFeatureModule {

    @Provides
    @RemindersFeatureScope
    fun provideRemindersFeatureNavigator(
        application: Application
    ): RemindersFeatureNavigator {
        return RemindersFeatureNavigatorImpl(application)
    }
}
