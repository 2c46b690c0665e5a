/*
 * Dagger module wiring the app-update popups. An AppScope AppUpdateAvailabilityManager is wrapped
 * in CanShowAppUpdate and added to the InAppPopup set. The ready-to-install availability manager
 * is provided outside that set and reaches UpdateReadyToInstallViewModelFactory directly. Both
 * managers take the single AppUpdateStorage binding, which holds the last ready-to-install
 * dismissal time.
 */
package ru.bravania.app.inapppopup.di

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import ru.bravania.app.AppScope
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.appupdate.AppUpdateAvailabilityManager
import ru.bravania.app.inapppopup.appupdate.AppUpdateStorage
import ru.bravania.app.inapppopup.appupdate.AppUpdateStorageImpl
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManagerImpl
import ru.bravania.app.inapppopup.appupdate.CanShowAppUpdate
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallAvailabilityManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

@Module
internal class AppUpdateModule {

    /**
     * Contributes to the same multibound Set<InAppPopup> as the advice popup.
     */
    @Provides
    @IntoSet
    @AppScope
    fun provideAppUpdatePopup(appUpdateAvailabilityManager: AppUpdateAvailabilityManager): InAppPopup = CanShowAppUpdate(appUpdateAvailabilityManager)

    /**
     * One instance serves both availability managers below.
     */
    @Provides
    @AppScope
    fun provideAppUpdateStorage(application: Application): AppUpdateStorage = AppUpdateStorageImpl(application)

    /**
     * Takes the version-check and storage bindings from this module; the other parameters come
     * from the enclosing graph.
     */
    @Provides
    @AppScope
    fun provideAppUpdateAvailabilityManager(
            featureConfigInteractor: FeatureConfigInteractor,
            applicationUpdateManager: ApplicationUpdateManager,
            appUpdateVersionCheckManager: AppUpdateVersionCheckManager,
            appUpdateStorage: AppUpdateStorage,
            timeProvider: TimeProvider,
            scheduler: Scheduler,
    ): AppUpdateAvailabilityManager = AppUpdateAvailabilityManager(
            featureConfigInteractor,
            applicationUpdateManager,
            appUpdateVersionCheckManager,
            appUpdateStorage,
            timeProvider,
            scheduler,
    )

    /**
     * Among these bindings, only AppUpdateAvailabilityManager consumes it.
     */
    @Provides
    @AppScope
    fun provideAppUpdateVersionCheckManager(application: Application): AppUpdateVersionCheckManager = AppUpdateVersionCheckManagerImpl(application)

    /**
     * AppScope makes the factory and every view model it builds share one instance. Its in-memory
     * once-shown flag therefore holds across them for the life of the scope.
     */
    @Provides
    @AppScope
    fun provideUpdateReadyToInstallAvailabilityManager(
            applicationUpdateManager: ApplicationUpdateManager,
            appUpdateStorage: AppUpdateStorage,
            timeProvider: TimeProvider,
    ): UpdateReadyToInstallAvailabilityManager = UpdateReadyToInstallAvailabilityManager(
            applicationUpdateManager,
            appUpdateStorage,
            timeProvider,
    )
}
