/*
 * Routes the support-ticket calls to a FeedbackRepository, which is looked up again from the
 * provider each time a chain is built. subscribeOn moves both the lookup and the repository work
 * onto the given scheduler. Command calls log when they are subscribed and when they fail. The
 * observe and draft calls pass through with no logging. Session start and stop reach the
 * repository through subscriptions whose Disposables are dropped.
 */
package ru.bravania.sdk.feedback.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.util.Date
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.Ticket

private const val TAG = "FeedbackInteractor"

/**
 * Every call first asks the provider for the repository of the user's channel. Sending a message
 * records its time, which the reply check reads back as lastUpdatedMessageDate.
 */
class FeedbackInteractorImpl(
    private val repositoryProvider: FeedbackRepositoryProvider,
    private val scheduler: Scheduler
) : FeedbackInteractor, SessionListener {

    /**
     * The getter builds a new chain on every access. The result is empty when the repository has
     * no date. A lookup error is logged and passed on.
     */
    override val lastUpdatedMessageDate: Maybe<Date>
        get() = repositoryProvider.getFeedbackRepository()
            .flatMapMaybe { it.getLastUpdatedMessageDate() }
            .subscribeOn(scheduler)
            .doOnError { SLog.e(TAG, "[lastUpdatedMessageDate] failed: %s", it) }

    /**
     * Only completion is reported: ignoreElement drops the list the repository returns.
     */
    override fun searchTickets(): Completable =
        repositoryProvider.getFeedbackRepository()
            .flatMap { it.searchTickets() }
            .ignoreElement()
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[searchTickets] no args") }
            .doOnError { SLog.e(TAG, "[searchTickets] failed: %s", it) }

    /**
     * There is no logging and no error handling here, so a failed repository lookup ends the
     * Flowable with that error.
     */
    override fun observeTickets(): Flowable<List<Ticket>> =
        repositoryProvider.getFeedbackRepository()
            .flatMapPublisher { it.observeTickets() }
            .subscribeOn(scheduler)

    override fun fetchTicket(key: String): Completable =
        repositoryProvider.getFeedbackRepository()
            .flatMapCompletable { it.fetchTicket(key) }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[fetchTicket] key: %s", key) }
            .doOnError { SLog.e(TAG, "[fetchTicket] failed: %s", it) }

    override fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket> =
        repositoryProvider.getFeedbackRepository()
            .flatMapPublisher { it.observeTicket(key, autoUpdate) }
            .subscribeOn(scheduler)

    /**
     * The date is written only after the repository emits the key, and the key reaches the caller
     * only after that write completes. An error in either step ends the Single with that error.
     */
    override fun create(subject: String, description: String, logs: List<File>): Single<String> =
        repositoryProvider.getFeedbackRepository()
            .flatMap { repository ->
                repository.create(summary = subject, comment = description, attachments = logs)
                    .flatMap { key -> repository.setLastUpdatedMessageDate(Date()).andThen(Single.just(key)) }
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[create] subject: %s, logs: %s", subject, logs.size) }
            .doOnSuccess { SLog.v(TAG, "[create] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[create] failed: %s", it) }

    /**
     * andThen starts the date write only after the reply completes. If the reply fails, the stored
     * date stays as it was.
     */
    override fun reply(key: String, body: String, attachments: List<File>): Completable =
        repositoryProvider.getFeedbackRepository()
            .flatMapCompletable { repository ->
                repository.reply(key, body, attachments)
                    .andThen(repository.setLastUpdatedMessageDate(Date()))
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[reply] key: %s, attachments: %s", key, attachments.size) }
            .doOnError { SLog.e(TAG, "[reply] failed: %s", it) }

    /**
     * Passes straight through to the repository, with no logging.
     */
    override fun setTicketDraft(key: String, draft: Draft): Completable =
        repositoryProvider.getFeedbackRepository()
            .flatMapCompletable { it.setTicketDraft(key, draft) }
            .subscribeOn(scheduler)

    /**
     * A user without a support channel has no repository; that is only logged.
     */
    override fun onSessionStarted() {
        // Once the lookup succeeds, the repository is told of the start on the scheduler's thread.
        // The Disposable is dropped, so the call runs on its own.
        repositoryProvider.getFeedbackRepository()
            .subscribeOn(scheduler)
            .subscribe(
                { it.onSessionStarted() },
                { SLog.w(TAG, "[onSessionStarted] no repository: %s", it) }
            )
    }

    /**
     * Runs like onSessionStarted, but forwards the stop instead.
     */
    override fun onSessionStopped() {
        repositoryProvider.getFeedbackRepository()
            .subscribeOn(scheduler)
            .subscribe(
                { it.onSessionStopped() },
                { SLog.w(TAG, "[onSessionStopped] no repository: %s", it) }
            )
    }
}
