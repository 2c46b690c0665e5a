/*
 * Dagger component that builds a HistoryInteractor on top of a caller-supplied HistoryRepository,
 * using HistorySdkModule for the wiring.
 */
package ru.bravania.sdk.history

import dagger.BindsInstance
import dagger.Component
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.history.domain.HistoryRepository

@HistorySdkScope
@Component(modules = [HistorySdkModule::class])
interface HistorySdkComponent {

    val historyInteractor: HistoryInteractor

    @Component.Builder
    interface Builder {
        fun build(): HistorySdkComponent

        /**
         * Required: Dagger's generated build() fails if this was not called first.
         */
        @BindsInstance
        fun repository(repository: HistoryRepository): Builder
    }

}
