/*
 * Dagger module that builds the interactor by wrapping the bound repository in
 * HistoryInteractorImpl.
 */
package ru.bravania.sdk.history

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.history.domain.HistoryInteractorImpl
import ru.bravania.sdk.history.domain.HistoryRepository

@Module
class HistorySdkModule {

    /**
     * Scoped, so one component hands out one shared interactor instance.
     */
    @Provides
    @HistorySdkScope
    fun provideHistoryInteractor(repository: HistoryRepository): HistoryInteractor = HistoryInteractorImpl(repository)

}
