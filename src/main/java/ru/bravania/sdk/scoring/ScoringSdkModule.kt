/*
 * Supplies the ScoringInteractor for ScoringSdkComponent by passing the repository and scheduler
 * bound in its Builder to ScoringInteractorImpl, which is created once per component through
 * ScoringSdkScope.
 */
package ru.bravania.sdk.scoring

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.scoring.domain.ScoringInteractor
import ru.bravania.sdk.scoring.domain.ScoringInteractorImpl
import ru.bravania.sdk.scoring.domain.ScoringRepository

@Module
class ScoringSdkModule {

    @Provides
    @ScoringSdkScope
    fun provideScoringInteractor(
        repository: ScoringRepository,
        scheduler: Scheduler
    ): ScoringInteractor = ScoringInteractorImpl(
        repository = repository,
        scheduler = scheduler
    )
}
