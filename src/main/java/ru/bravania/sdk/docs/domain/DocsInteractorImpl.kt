/*
 * Passes link requests to the repository and adds subscribeOn. The repository's own inner
 * subscribeOn takes precedence, so the fetch runs on the repository's scheduler.
 */
package ru.bravania.sdk.docs.domain

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.sdk.docs.domain.model.Link

class DocsInteractorImpl(
    private val repository: DocsRepository,
    private val scheduler: Scheduler,
) : DocsInteractor {

    override fun getLinks(deviceId: Long?): Single<List<Link>> =
        repository.getLinks(deviceId).subscribeOn(scheduler)

}
