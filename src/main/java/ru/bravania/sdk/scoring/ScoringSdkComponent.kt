/*
 * Dagger component that builds the scoring interactor: callers bind a ScoringRepository and a
 * Scheduler through the Builder, call build(), then getScoringInteractor(), which returns one
 * interactor per component instance.
 */
package ru.bravania.sdk.scoring

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.scoring.domain.ScoringInteractor
import ru.bravania.sdk.scoring.domain.ScoringRepository

@Component(
    modules = [ScoringSdkModule::class]
)
@ScoringSdkScope
interface ScoringSdkComponent {

    fun getScoringInteractor(): ScoringInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun repository(repository: ScoringRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): ScoringSdkComponent
    }
}
