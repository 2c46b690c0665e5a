/*
 * Supplies FeedbackSdkComponent's interactor by passing the builder-bound repository provider and
 * scheduler into FeedbackInteractorImpl.
 */
package ru.bravania.sdk.feedback

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractorImpl
import ru.bravania.sdk.feedback.domain.FeedbackRepositoryProvider

@Module
class FeedbackSdkModule {

    /**
     * The scope annotation makes one FeedbackInteractorImpl per component instance, shared by
     * repeated calls.
     */
    @Provides
    @FeedbackSdkScope
    fun provideFeedbackInteractor(repositoryProvider: FeedbackRepositoryProvider, scheduler: Scheduler): FeedbackInteractor =
        FeedbackInteractorImpl(repositoryProvider, scheduler)

}
