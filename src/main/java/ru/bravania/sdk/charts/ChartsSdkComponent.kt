/*
 * Dagger component that exposes the charts interactor. The builder needs repository() to bind a
 * ChartsRepository before build(), and the interactor is scoped to the component.
 */
package ru.bravania.sdk.charts

import dagger.BindsInstance
import dagger.Component

import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.charts.domain.ChartsRepository

@ChartsSdkScope
@Component(modules = [ChartsSdkModule::class])
interface ChartsSdkComponent {

    @Component.Builder
    interface Builder {
        fun build(): ChartsSdkComponent

        @BindsInstance
        fun repository(repository: ChartsRepository): Builder
    }

    fun getChartsInteractor(): ChartsInteractor
}
