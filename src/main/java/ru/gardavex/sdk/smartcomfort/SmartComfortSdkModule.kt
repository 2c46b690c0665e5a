/*
 * Builds the interactor by wrapping the bound repository and scheduler in
 * SmartComfortInteractorImpl; the scope annotation makes repeated getInteractor() calls on one
 * component return the same instance.
 */
package ru.gardavex.sdk.smartcomfort

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractorImpl
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortRepository

@Module
class SmartComfortSdkModule {

    @Provides
    @SmartComfortSdkScope
    fun provideSmartComfortInteractor(
        repository: SmartComfortRepository,
        scheduler: Scheduler
    ): SmartComfortInteractor = SmartComfortInteractorImpl(repository, scheduler)
}
