/*
 * Dagger module that provides one config manager provider per view scope, built from the dialog's
 * link, the application and the device interactor.
 */
package ru.bravania.app.feature.device.history.info

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider
import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProviderImpl
import ru.bravania.sdk.device.domain.DeviceInteractor

@Module
class HistoryInfoModule {

    @ViewScope
    @Provides
    fun provideHistoryInfoConfigManagerProvider(
        link: String,
        application: Application,
        deviceInteractor: DeviceInteractor,
    ): HistoryInfoConfigManagerProvider = HistoryInfoConfigManagerProviderImpl(
        link,
        application,
        deviceInteractor,
    )
}
