/*
 * Builds the docs interactor from the repository and scheduler bound on the docs component
 * builder.
 */
package ru.bravania.sdk.docs

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.docs.domain.DocsInteractorImpl
import ru.bravania.sdk.docs.domain.DocsRepository

@Module
class DocsSdkModule {

    /**
     * The docs scope keeps a single interactor per component instance.
     */
    @Provides
    @DocsSdkScope
    fun provideDocsInteractor(
            repository: DocsRepository,
            scheduler: Scheduler
    ): DocsInteractor =
            DocsInteractorImpl(
                    repository = repository,
                    scheduler = scheduler
            )
}
