package ru.bravania.sdk.feedback.data

import com.google.gson.Gson

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.feedback.AddCommentResponse
import ru.bravania.lib.slid.model.feedback.IssueResponse
import ru.bravania.lib.slid.model.feedback.Issues
import ru.bravania.lib.slid.model.feedback.IssuesResponse
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.feedback.domain.EmptyIssueException
import ru.bravania.sdk.feedback.domain.EmptyIssueKeyException
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider
import ru.bravania.sdk.feedback.domain.FeedbackRepository
import ru.bravania.sdk.feedback.domain.JiraRepository
import ru.bravania.sdk.feedback.domain.exception.DemoFeedbackException
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.Ticket
import ru.bravania.sdk.feedback.domain.model.TicketReadStatus

class FeedbackRepositoryImpl(
    private val slidClient: SlidClient,
    private val slidEndpoint: String,
    private val descriptionProvider: FeedbackDescriptionProvider,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : FeedbackRepository, JiraRepository {

    companion object {
        private const val TAG = "FeedbackRepository"
    }

    /**
     * Starts with an empty list, so every observer gets a value at once; this is the in-memory
     * ticket list that observeTickets and observeTicket read and the update methods replace.
     */
    private val cachedTicketsSubject = BehaviorSubject.createDefault(emptyList<Ticket>())

    private val gson = Gson()

    override fun getLastUpdatedMessageDate(): Maybe<Date> {
        // Deferred so the cache is read on the scheduler at subscribe time. Completes empty when
        // no date is stored.
        return Maybe.defer {
            val date = cacheStorage.getLastUpdatedMessageDate()
            if (date == null) {
                Maybe.empty()
            } else {
                Maybe.just(date)
            }
        }
            .subscribeOn(scheduler)
            .doOnSuccess { date ->
                SLog.v(TAG, "[getLastUpdatedMessageDate] succeed: %s", date)
            }
            .doOnError { e ->
                SLog.e(TAG, "[getLastUpdatedMessageDate] failed: %s", e)
            }
    }

    override fun setLastUpdatedMessageDate(date: Date): Completable {
        return Completable.fromAction {
            cacheStorage.putLastUpdatedMessageDate(date)
        }
            .subscribeOn(scheduler)
            .doOnComplete {
                SLog.v(TAG, "[setLastUpdatedMessageDate] completed; date: %s", date)
            }
            .doOnError { e ->
                SLog.e(TAG, "[setLastUpdatedMessageDate] failed: %s", e)
            }
    }

    override fun searchTickets(): Single<List<Ticket>> {
        // Any remote failure falls back to the cache. An error reaches mapToDomainError only when
        // the cache read fails too.
        return searchTicketsRemote()
            .onErrorResumeNext {
                searchTicketsLocal()
            }
            .subscribeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[searchTickets] no args")
            }
            .doOnSubscribe {
                // This runs on the subscribing thread, not on the scheduler, because subscribeOn
                // sits above it. It pushes the cached tickets before the network answers, so
                // observers see the cache first and then the fresh list.
                val response = cacheStorage.getIssues()
                val list = response?.mapToDomain(
                    cacheStorage,
                    timeProvider,
                    slidEndpoint
                ).orEmpty()
                cachedTicketsSubject.onNext(list)
            }
            .doOnSuccess { list ->
                cachedTicketsSubject.onNext(list)
            }
            .doOnSuccess { list ->
                SLog.v(TAG, "[searchTickets] emitted: %s", list)
            }
            .doOnError { e ->
                SLog.e(TAG, "[searchTickets] failed: %s", e)
            }
            .onErrorResumeNext { error ->
                Single.error(mapToDomainError(error))
            }
    }

    override fun searchTicketsLocal(): Single<List<Ticket>> {
        val component = "Android"
        return Single
            .fromCallable {
                // With nothing cached, this emits an empty list instead of an error.
                cacheStorage.getIssues() ?: IssuesResponse(Issues(emptyList()))
            }
            .map { response ->
                response.mapToDomain(
                    cacheStorage,
                    timeProvider,
                    slidEndpoint
                )
            }
            .doOnSubscribe {
                SLog.v(TAG, "[searchTicketsLocal] component: %s", component)
            }
            .doOnSuccess { list ->
                SLog.v(TAG, "[searchTicketsLocal] succeed[%s]", list.size)
            }
            .doOnError { e ->
                SLog.e(TAG, "[searchTicketsLocal] failed: %s", e)
            }
    }

    private fun searchTicketsRemote(): Single<List<Ticket>> {
        // searchTickets, searchTicketsLocal and create all use this same component value, so they
        // must stay in step.
        val component = "Android"
        return slidClient.feedback
            .searchIssues(component)
            .map { response ->
                val list = response.mapToDomain(
                    cacheStorage,
                    timeProvider,
                    slidEndpoint
                )
                // The response is stored only after it maps without throwing, so a response that
                // fails to map never replaces the cache.
                cacheStorage.putIssues(response)
                list
            }
            .doOnSubscribe {
                SLog.v(TAG, "[searchTicketsRemote] component: %s", component)
            }
            .doOnSuccess { list ->
                SLog.v(TAG, "[searchTicketsRemote] succeed[%s]", list.size)
            }
            .doOnError { e ->
                SLog.e(TAG, "[searchTicketsRemote] failed: %s", e)
            }
    }

    /**
     * Only SlidDemoException is translated, using its description. Any other error passes through
     * unchanged, and the original is logged either way.
     */
    private fun mapToDomainError(error: Throwable): Throwable {
        val e = when (error) {
            is SlidDemoException -> DemoFeedbackException(error.description)
            else -> error
        }
        SLog.e(TAG, "#mapToDomainError; error=%s", error)
        return e
    }

    /**
     * On success, the ticket replaces the entry with the same key in the in-memory list. A key not
     * already in that list is not added.
     */
    override fun fetchTicket(key: String): Completable {
        return getTicketRemote(key)
            .onErrorResumeNext {
                getTicketLocal(key)
            }
            .doOnSubscribe {
                SLog.v(TAG, "[getTicket] key: %s", key)
            }
            .doOnSuccess { ticket ->
                SLog.v(TAG, "[getTicket] emitted: %s", ticket)
            }
            .doOnSuccess {
                // Stores a TicketReadStatus of false and the current time whenever a ticket is
                // obtained, from either source.
                cacheStorage.putIssueReadStatus(key, TicketReadStatus(false, timeProvider.getNow()))
            }
            .doOnSuccess { ticket ->
                cachedTicketsSubject.value
                    ?.map { if (it.key == key) ticket else it }
                    ?.let(cachedTicketsSubject::onNext)
            }
            .doOnError { e ->
                SLog.e(TAG, "[getTicket] failed: %s", e)
            }
            .ignoreElement()
    }

    private fun getTicketLocal(key: String): Single<Ticket> {
        return Single
            .fromCallable {
                cacheStorage.getIssue(key) ?: IssueResponse(null)
            }
            .doOnSubscribe {
                SLog.v(TAG, "[getTicketLocal] key: %s", key)
            }
            .doOnSuccess { response ->
                SLog.v(TAG, "[getTicketLocal] succeed: %s", response)
            }
            .doOnError { e ->
                SLog.e(TAG, "[getTicketLocal] failed: %s", e)
            }
            .map { response -> response.issue?.mapToDomain(cacheStorage, slidEndpoint) }
    }

    /**
     * The raw response is cached under the key and merged into the list cache before it is
     * checked. An issue-less response is therefore still written before EmptyIssueException is
     * thrown.
     */
    private fun getTicketRemote(key: String): Single<Ticket> {
        return slidClient
            .feedback
            .getIssue(key)
            .subscribeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[getTicketRemote] key: %s", key)
            }
            .doOnSuccess { response ->
                SLog.v(TAG, "[getTicketRemote] response: %s", response)
            }
            .doOnError { e ->
                SLog.e(TAG, "[getTicketRemote] response: %s", e)
            }
            .doOnSuccess { response ->
                cacheStorage.putIssue(key, response)
            }
            .doOnSuccess { response ->
                updateCachedIssue(response)
            }
            .map { response ->
                response.issue?.mapToDomain(cacheStorage, slidEndpoint)
                    ?: throw EmptyIssueException()
            }
    }

    override fun create(
        summary: String,
        comment: String,
        attachments: List<File>
    ): Single<String> {
        val component = "Android"
        return descriptionProvider
            .getDescription()
            .subscribeOn(scheduler)
            .flatMap { description ->
                slidClient
                    .getFeedback()
                    .createIssue(
                        summary = summary,
                        description = description.mapToJiraDescription(gson),
                        component = component
                    )
            }
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(
                    TAG, "[create] summary: %s, description: %s, component: %s",
                    summary, comment, component
                )
            }
            .doOnSuccess { response ->
                SLog.v(TAG, "[create] response: %s", response)
            }
            .doOnSuccess { response ->
                updateCachedIssues(response, summary)
            }
            .doOnError { e ->
                SLog.e(TAG, "[create] response: %s", e)
            }
            .flatMap { response ->
                val key = response.issue?.key
                    ?: throw EmptyIssueKeyException()
                // The comment and attachments go out as a separate reply. The key is emitted only
                // after that completes, so a failed reply fails create even though the issue
                // already exists.
                reply(key, comment, attachments).andThen(Single.just(key))
            }
    }

    private fun mapToMultiParts(
        attachments: List<File>
    ): List<MultipartBody.Part> {
        return attachments.mapIndexed { i, file ->
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            // Parts are named by position. For example, two files become "file0" and "file1", and
            // each keeps its own file name.
            MultipartBody.Part.createFormData("file$i", file.name, requestBody)
        }
    }

    override fun reply(
        key: String,
        body: String,
        attachments: List<File>
    ): Completable {
        return slidClient
            .getFeedback()
            .addComment(key, body)
            .flatMap { result ->
                if (attachments.isEmpty()) {
                    Single.just(result)
                } else {
                    slidClient
                        .getFeedback()
                        .addAttachment(key, mapToMultiParts(attachments))
                        .map { result }
                }
            }
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[reply] id: %s, body: %s, attachmentCount: %s", key, body, attachments.size)
            }
            .doOnSuccess { response ->
                SLog.v(TAG, "[reply] response: %s", response)
            }
            .doOnSuccess { response ->
                updateCachedIssueComments(key, response)
                // Both the single-issue cache and the list cache get the new comment. The list
                // change is also pushed to observers.
                updateCachedIssuesComments(key, response)
            }
            .doOnError { e ->
                SLog.e(TAG, "[reply] response: %s", e)
            }
            .ignoreElement()
    }

    /**
     * This only replaces entries in an existing cached list and never adds one. If no list is
     * cached, nothing is written. If the response has no issue, each entry is kept as it was.
     */
    private fun updateCachedIssue(response: IssueResponse) {
        cacheStorage.getIssues()?.issues?.run {
            val list = issues?.map { issue ->
                if (issue.key == response.issue?.key) {
                    response.issue ?: issue
                } else {
                    issue
                }
            }
            cacheStorage.putIssues(IssuesResponse(Issues(list)))
        }
    }

    private fun updateCachedIssues(
        response: IssueResponse,
        summary: String
    ) {
        // Appends the new issue with the caller's summary in place of the one returned. If no list
        // is cached yet, neither the cache nor observers are updated.
        cacheStorage.getIssues()?.issues?.run {
            val list = response.issue?.let { issue ->
                (issues.orEmpty() + issue.copy(summary = summary))
            } ?: issues

            val newResponse = copy(
                issues = list
            )

            cacheStorage.putIssues(
                IssuesResponse(newResponse)
            )

            newResponse.issues?.let { list ->
                cachedTicketsSubject.onNext(
                    list.map { issue ->
                        issue.mapToDomain(cacheStorage, slidEndpoint)
                    }
                )
            }
        }
    }

    private fun updateCachedIssuesComments(
        key: String,
        response: AddCommentResponse
    ) {
        cacheStorage.getIssues()?.issues?.run {
            val list = issues?.map { issue ->
                val comments = if (key == issue.key) {
                    // A null addComment leaves that issue's comments unchanged.
                    response.addComment?.let { comment ->
                        issue.comments.orEmpty() + mapToComment(comment)
                    } ?: issue.comments
                } else {
                    issue.comments
                }
                issue.copy(comments = comments)
            }

            val newResponse = copy(
                issues = list
            )

            cacheStorage.putIssues(
                IssuesResponse(newResponse)
            )

            newResponse.issues?.let { list ->
                cachedTicketsSubject.onNext(
                    list.map { issue ->
                        issue.mapToDomain(cacheStorage, slidEndpoint)
                    }
                )
            }
        }
    }

    private fun updateCachedIssueComments(
        key: String,
        response: AddCommentResponse
    ) {
        // Only an issue already cached under this key is updated. On a miss, nothing is written.
        cacheStorage
            .getIssue(key)
            ?.run {
                val newIssue = issue?.run {
                    copy(
                        comments = response.addComment
                            ?.let { comment ->
                                val list = issue?.comments
                                list.orEmpty() + mapToComment(comment)
                            }
                            ?: issue?.comments
                    )
                }
                copy(issue = newIssue)
            }
            ?.let { newResponse ->
                cacheStorage.putIssue(key, newResponse)
            }
    }

    override fun observeTickets(): Flowable<List<Ticket>> {
        return cachedTicketsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler)
            .map { tickets ->
                tickets
                    .filter { it.comments.isNotEmpty() }
                    .map { update(it) }
                    .sortedByDescending { it.updated }
            }
            .doOnNext { list ->
                SLog.v(TAG, "[observeTickets] succeed: %s", list)
            }
            .doOnError { e ->
                SLog.e(TAG, "[observeTickets] failed: %s", e)
            }
    }

    override fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket> {
        return cachedTicketsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map<Ticket> { tickets -> tickets.firstOrNull { it.key == key } }
            .map { update(it) }
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[observeTicket] key: %s, (autoUpdate is not available)", key)
            }
            .doOnNext {
                // This runs on every emission, not just the first, so the stored time moves
                // forward with each list change.
                cacheStorage.putIssueReadStatus(key, TicketReadStatus(false, timeProvider.getNow()))
            }
            .doOnNext { ticket ->
                if (ticket.unread) {
                    // This pushes a new list into the subject, which this same stream observes, so
                    // it emits again. The unread check keeps that second pass from pushing once
                    // more.
                    updateTicketUnreadStatus(key, unread = false)
                } else {
                    SLog.i(TAG, "[observeTicket] ticket has already been read")
                }
            }
            .doOnNext { ticket ->
                SLog.v(TAG, "[observeTicket] succeed: %s", ticket)
            }
            .doOnError { e ->
                SLog.e(TAG, "[observeTicket] failed: %s", e)
            }
    }

    /**
     * Only the ticket with this key changes, and only in memory. A key that is absent leaves the
     * list content as it was.
     */
    private fun updateTicketUnreadStatus(key: String, unread: Boolean) {
        cachedTicketsSubject.value
            ?.map {
                if (it.key == key) {
                    it.copy(unread = unread)
                } else {
                    it
                }
            }
            ?.let(cachedTicketsSubject::onNext)
    }

    override fun setTicketDraft(key: String, draft: Draft): Completable {
        return Completable
            .fromAction {
                cacheStorage.putTicketDraft(key, draft)
            }
            .subscribeOn(scheduler)
            .doOnComplete {
                // The in-memory list is patched only after the draft is stored. A failed write
                // leaves observers unchanged.
                cachedTicketsSubject.value
                    ?.map {
                        if (it.key == key) {
                            it.copy(draft = draft)
                        } else {
                            it
                        }
                    }
                    ?.let(cachedTicketsSubject::onNext)
            }
            .doOnComplete {
                SLog.v(TAG, "[setTicketDraft] completed; draft[%s]: %s", key, draft)
            }
            .doOnError { e ->
                SLog.e(TAG, "[setTicketDraft] failed: %s", e)
            }
    }

    override fun onSessionStarted() {
    }

    override fun onSessionStopped() {
    }
}
