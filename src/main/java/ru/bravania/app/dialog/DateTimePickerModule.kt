/*
 * Provides TrackDateStorageImpl, built from the Application, as the TrackDateStorage for each
 * view-scoped component.
 */
package ru.bravania.app.dialog

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.ViewScope

@Module
class DateTimePickerModule {
    @Provides
    @ViewScope
    fun provideTrackDateStorage(application: Application): TrackDateStorage
            = TrackDateStorageImpl(application)
}
