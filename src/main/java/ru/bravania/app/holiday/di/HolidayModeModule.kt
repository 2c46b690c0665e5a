/*
 * Dagger module that provides the app-scoped holiday mode storage and manager. The storage is
 * built from the Application, and the manager combines the feature config interactor, that storage
 * and the scheduler given to the module's constructor.
 */
package ru.bravania.app.holiday.di

import android.app.Application
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.app.AppScope
import ru.bravania.app.holiday.modemanager.HolidayModeManager
import ru.bravania.app.holiday.modemanager.HolidayModeManagerImpl
import ru.bravania.app.holiday.storage.HolidayModeStorage
import ru.bravania.app.holiday.storage.HolidayModeStorageImpl
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

@Module
class HolidayModeModule(
    private val ioScheduler: Scheduler
) {

    @Provides
    @AppScope
    fun provideHolidayStorage(application: Application): HolidayModeStorage {
        return HolidayModeStorageImpl(application)
    }

    @Provides
    @AppScope
    fun provideHolidayModeManager(
        featureConfigInteractor: FeatureConfigInteractor,
        holidayModeStorage: HolidayModeStorage
    ): HolidayModeManager {
        // ioScheduler is used only here, so the module must be constructed with the scheduler
        // meant for the manager's background work.
        return HolidayModeManagerImpl(
            featureConfigInteractor,
            holidayModeStorage,
            ioScheduler
        )
    }
}
