/*
 * Dagger component that exposes a single FeedbackInteractor; callers must bind a
 * FeedbackRepositoryProvider and a Scheduler on the builder before build(), and FeedbackSdkModule
 * combines them.
 */
package ru.bravania.sdk.feedback

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.feedback.domain.FeedbackRepositoryProvider

@FeedbackSdkScope
@Component(modules = [FeedbackSdkModule::class])
interface FeedbackSdkComponent {

    /**
     * Returns the same scoped instance for the life of this component.
     */
    fun getFeedbackInteractor(): FeedbackInteractor

    @Component.Builder
    interface Builder {
        fun build(): FeedbackSdkComponent

        @BindsInstance fun repositoryProvider(factory: FeedbackRepositoryProvider): Builder

        @BindsInstance fun scheduler(scheduler: Scheduler): Builder
    }

}
