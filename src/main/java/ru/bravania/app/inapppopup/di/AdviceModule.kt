/*
 * Dagger module wiring the advice popup. The advice availability manager is built from security,
 * demo, storage, time, popup-status and scheduler dependencies. It is then wrapped in
 * CanShowAdvice, which joins the set of InAppPopup bindings. Storage and the action selector are
 * Application-backed implementations. Every binding here is AppScope, so each is created once and
 * shared within that scope.
 */
package ru.bravania.app.inapppopup.di

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import ru.bravania.app.AppScope
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder
import ru.bravania.app.inapppopup.advice.AdviceActionSelector
import ru.bravania.app.inapppopup.advice.AdviceActionSelectorImpl
import ru.bravania.app.inapppopup.advice.AdviceAvailabilityManager
import ru.bravania.app.inapppopup.advice.AdviceStorage
import ru.bravania.app.inapppopup.advice.AdviceStorageImpl
import ru.bravania.app.inapppopup.advice.CanShowAdvice
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.security.domain.SecurityInteractor

@Module
internal class AdviceModule {
    /**
     * IntoSet adds this popup to the multibound Set<InAppPopup>, alongside other modules'
     * contributions such as the app-update popup.
     */
    @Provides
    @IntoSet
    @AppScope
    fun provideAdvicePopup(availabilityManager: AdviceAvailabilityManager): InAppPopup = CanShowAdvice(availabilityManager)
    
    /**
     * The AdviceStorage parameter resolves to the AppScope binding provided below, so the manager
     * and other users share one storage.
     */
    @Provides
    @AppScope
    fun provideAdviceAvailabilityManager(
            securityInteractor: SecurityInteractor,
            demoManager: DemoManager,
            adviceStorage: AdviceStorage,
            timeProvider: TimeProvider,
            inAppPopupShowStatusHolder: InAppPopupShowStatusHolder,
            scheduler: Scheduler,
    ): AdviceAvailabilityManager = AdviceAvailabilityManager(
            securityInteractor,
            demoManager,
            adviceStorage,
            timeProvider,
            inAppPopupShowStatusHolder,
            scheduler,
    )

    /**
     * Needs only the Application, which the enclosing graph must supply.
     */
    @Provides
    @AppScope
    fun provideAdviceStorage(application: Application): AdviceStorage = AdviceStorageImpl(application)

    /**
     * Not used by the other bindings in this module; it is provided for injection elsewhere.
     */
    @Provides
    @AppScope
    fun provideAdviceActionSelector(application: Application): AdviceActionSelector = AdviceActionSelectorImpl(application)
}
