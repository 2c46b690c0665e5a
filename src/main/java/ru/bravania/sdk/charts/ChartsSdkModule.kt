/*
 * Dagger module that wraps the bound ChartsRepository in ChartsInteractorImpl; ChartsSdkScope
 * makes each component reuse one interactor.
 */
package ru.bravania.sdk.charts

import dagger.Module
import dagger.Provides

import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.charts.domain.ChartsInteractorImpl
import ru.bravania.sdk.charts.domain.ChartsRepository

@Module
class ChartsSdkModule {

    @Provides
    @ChartsSdkScope
    fun provideChartsInteractor(
            repository: ChartsRepository
    ): ChartsInteractor = ChartsInteractorImpl(repository)
}
