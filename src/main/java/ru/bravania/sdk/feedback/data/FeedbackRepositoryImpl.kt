/*
 * Keeps feedback tickets in step across three places: the remote service reached through
 * SlidClient, raw responses held in CacheStorage, and an in-memory BehaviorSubject of domain
 * Tickets that UI streams observe. Remote reads fall back to the cache when they fail. Successful
 * remote reads and writes rewrite the cached raw responses: the ticket list is stored under one
 * key and each single ticket under a per-key entry. They also push a freshly mapped list into the
 * subject. The top-level extensions turn raw Issue, Comment and Attachment objects into domain
 * models, work out unread flags from stored read timestamps, and build the cache keys.
 */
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
import ru.bravania.lib.slid.model.feedback.AddComment
import ru.bravania.lib.slid.model.feedback.Attachment
import ru.bravania.lib.slid.model.feedback.Comment
import ru.bravania.lib.slid.model.feedback.CommentUser
import ru.bravania.lib.slid.model.feedback.Issue
import ru.bravania.sdk.feedback.Jira
import ru.bravania.sdk.feedback.domain.EmptyTicketIdException
import ru.bravania.sdk.feedback.domain.EmptyTicketKeyException
import ru.bravania.sdk.feedback.domain.EmptyTicketSelfException
import ru.bravania.sdk.feedback.domain.model.BotComment
import ru.bravania.sdk.feedback.domain.model.CommentImpl
import ru.bravania.sdk.feedback.domain.model.FeedbackDescription
import ru.bravania.sdk.feedback.domain.model.SelfComment
import ru.bravania.sdk.feedback.domain.model.SupportComment
import ru.bravania.sdk.feedback.domain.model.User

/**
 * slidEndpoint is prefixed onto attachment content to build their URLs. scheduler is used for
 * subscribeOn or observeOn depending on the method, so some side effects run on it and others on
 * the caller's thread.
 */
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
     * The single in-memory source for observeTickets and observeTicket. Every update replaces the
     * whole list. Starting with an empty list means new subscribers get an emission at once, and
     * .value is non-null for the read-modify-emit updates below.
     */
    private val cachedTicketsSubject = BehaviorSubject.createDefault(emptyList<Ticket>())

    /**
     * Used only to serialize a FeedbackDescription into the JSON text sent as an issue
     * description.
     */
    private val gson = Gson()

    /**
     * defer makes the cache read happen on each subscription, on the scheduler, rather than when
     * the Maybe is built. A missing date completes empty instead of failing.
     */
    override fun getLastUpdatedMessageDate(): Maybe<Date> {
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

    /**
     * The write happens only when the Completable is subscribed. Nothing touches the ticket
     * subject.
     */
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

    /**
     * The order of the operators matters here. On subscribe, the cached list is mapped and pushed
     * into the subject, so observers see stored tickets while the request runs. Then the remote
     * search runs, falling back to the cache on any error. A successful result replaces the
     * subject's list. Errors that still reach the end come from the local path or the
     * subscribe-time mapping, and are converted by mapToDomainError.
     */
    override fun searchTickets(): Single<List<Ticket>> {
        return searchTicketsRemote()
            .onErrorResumeNext {
                searchTicketsLocal()
            }
            .subscribeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[searchTickets] no args")
            }
            .doOnSubscribe {
                // Mapping here also rewrites every cached read status as a side effect of
                // IssuesResponse.mapToDomain. A missing cache yields an empty list, which still
                // emits.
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

    /**
     * A missing cache is treated as an issue list with no entries, so the result is an empty list
     * rather than an error. component is only logged. No scheduler is applied here, so the thread
     * is whatever the subscriber or the outer chain provides.
     */
    override fun searchTicketsLocal(): Single<List<Ticket>> {
        val component = "Android"
        return Single
            .fromCallable {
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

    /**
     * Mapping runs before putIssues for two reasons. First, a mapping error (for example a ticket
     * without a key) leaves the old cache intact and lets searchTickets fall back to it. Second,
     * the isOpen check inside Issue.mapToDomain compares against the previously cached list, not
     * the new one.
     */
    private fun searchTicketsRemote(): Single<List<Ticket>> {
        val component = "Android"
        return slidClient.feedback
            .searchIssues(component)
            .map { response ->
                val list = response.mapToDomain(
                    cacheStorage,
                    timeProvider,
                    slidEndpoint
                )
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
     * Only SlidDemoException is translated, carrying its description into DemoFeedbackException.
     * Every other error passes through unchanged.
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
     * Fetches one ticket remotely, with a per-key cache fallback. On success it resets the stored
     * read status and swaps the fetched ticket into the subject's list by key. If the key is not
     * in the list, the same list is re-emitted unchanged. The Ticket itself is discarded; callers
     * see only completion.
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
                // Stores unread = false with the current time as the read timestamp.
                // IssuesResponse.mapToDomain later compares ticket update times against this
                // timestamp. The unread field of the Ticket already in the subject is not changed
                // here.
                cacheStorage.putIssueReadStatus(key, TicketReadStatus(false, timeProvider.now))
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

    /**
     * A missing per-key entry becomes IssueResponse(null), so the cache read itself never returns
     * null.
     */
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
     * The raw response is stored per key and merged into the cached list before mapping. This
     * means a later searchTicketsLocal sees the fresh copy, and the isOpen comparison in
     * Issue.mapToDomain sees the copy just written. A response without an issue still gets cached
     * before EmptyIssueException is thrown.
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

    /**
     * Creates the issue first, with the serialized device description as its body. The user's
     * comment and attachments are then posted as a first reply. The Single emits the new key only
     * after that reply completes, so a failed reply fails the whole call even though the issue
     * already exists remotely.
     */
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
                reply(key, comment, attachments).andThen(Single.just(key))
            }
    }

    /**
     * Field names are indexed by position. For example, two files become parts named file0 and
     * file1, each keeping its own file name and sent as multipart/form-data.
     */
    private fun mapToMultiParts(
        attachments: List<File>
    ): List<MultipartBody.Part> {
        return attachments.mapIndexed { i, file ->
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            MultipartBody.Part.createFormData("file$i", file.name, requestBody)
        }
    }

    /**
     * The comment is posted first. Attachments are uploaded in a second request only when the list
     * is non-empty. Either way the comment response is what flows on. Both caches and the subject
     * are updated only after both requests succeed, so a failed upload leaves a posted comment
     * unreflected locally.
     */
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
                // Runs after the per-key update. It rewrites the cached list and pushes the
                // remapped list into the subject.
                updateCachedIssuesComments(key, response)
            }
            .doOnError { e ->
                SLog.e(TAG, "[reply] response: %s", e)
            }
            .ignoreElement()
    }

    /**
     * Replaces the list entry whose key matches the response's issue. If the response has no
     * issue, any entries with a null key are kept as they are. Nothing happens when no list is
     * cached, and the subject is not touched.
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

    /**
     * Appends the new issue, with its summary replaced by the one the user typed. It does not
     * check for an existing entry with the same key. If no list was cached yet, neither the cache
     * nor the subject is updated.
     */
    private fun updateCachedIssues(
        response: IssueResponse,
        summary: String
    ) {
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

            // This mapping uses the plain Issue.mapToDomain, so unread flags come from stored
            // statuses rather than being recomputed. isOpen compares against the list just
            // written.
            newResponse.issues?.let { list ->
                cachedTicketsSubject.onNext(
                    list.map { issue ->
                        issue.mapToDomain(cacheStorage, slidEndpoint)
                    }
                )
            }
        }
    }

    /**
     * Appends the converted comment only to the issue with the matching key, then stores and emits
     * the whole list. Other issues are copied with their comments unchanged. A response without a
     * comment leaves the list as it was, apart from the rewrite.
     */
    private fun updateCachedIssuesComments(
        key: String,
        response: AddCommentResponse
    ) {
        cacheStorage.getIssues()?.issues?.run {
            val list = issues?.map { issue ->
                val comments = if (key == issue.key) {
                    response.addComment?.let { comment ->
                        issue.comments.orEmpty() + comment.mapToComment()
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

    /**
     * Mirrors updateCachedIssuesComments for the per-key entry. When no per-key entry exists,
     * nothing is written. A cached response with a null issue is stored back with a null issue.
     */
    private fun updateCachedIssueComments(
        key: String,
        response: AddCommentResponse
    ) {
        cacheStorage
            .getIssue(key)
            ?.run {
                val newIssue = issue?.run {
                    copy(
                        comments = response.addComment
                            ?.let { comment ->
                                val list = issue?.comments
                                list.orEmpty() + comment.mapToComment()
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

    /**
     * Tickets with no comments are hidden. update() sorts each ticket's comments newest first and
     * sets updated to the newest comment's time, and the list is then ordered by that. Example:
     * ticket A with a last comment at 10:00 and ticket B with one at 11:00 are emitted as B, A.
     * LATEST drops intermediate lists when the consumer lags.
     */
    override fun observeTickets(): Flowable<List<Ticket>> {
        return cachedTicketsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler)
            .map { tickets ->
                tickets
                    .filter { it.comments.isNotEmpty() }
                    .map { it.update() }
                    .sortedByDescending { it.updated }
            }
            .doOnNext { list ->
                SLog.v(TAG, "[observeTickets] succeed: %s", list)
            }
            .doOnError { e ->
                SLog.e(TAG, "[observeTickets] failed: %s", e)
            }
    }

    /**
     * Emits nothing until a ticket with this key appears in the subject. When the emitted ticket
     * is unread, updateTicketUnreadStatus pushes a new list, and this stream then emits the same
     * ticket again with unread = false. Each emission also rewrites the stored read timestamp.
     * autoUpdate only appears in the log.
     */
    override fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket> {
        return cachedTicketsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { tickets -> tickets.any { it.key == key } }
            .map<Ticket> { tickets -> tickets.first { it.key == key } }
            .map { it.update() }
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[observeTicket] key: %s, (autoUpdate is not available)", key)
            }
            .doOnNext {
                cacheStorage.putIssueReadStatus(key, TicketReadStatus(false, timeProvider.now))
            }
            .doOnNext { ticket ->
                if (ticket.unread) {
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
     * Read-modify-emit on the subject's current list. This works because the subject always holds
     * a value. It changes only the in-memory copy, not the cache.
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

    /**
     * The subject is updated only after the cache write completes. A failed write leaves the
     * in-memory draft unchanged.
     */
    override fun setTicketDraft(key: String, draft: Draft): Completable {
        return Completable
            .fromAction {
                cacheStorage.putTicketDraft(key, draft)
            }
            .subscribeOn(scheduler)
            .doOnComplete {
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

private const val TAG = "FeedbackRepository"
private const val FILE_NAME = "file"
/**
 * Joined directly after slidEndpoint, followed by the raw attachment content, in
 * Attachment.mapToDomain.
 */
private const val URL_PATH = "apiV3/jira/issue/attachment?url="
private const val MULTIPART_FORM_DATA = "multipart/form-data"
/**
 * Combined with a ticket key to build cache entry names. For key K: "issues" holds the list,
 * "issue_K" the single ticket, "issue_K_unread" its read status, and "ticket_draft_K" its draft.
 */
private const val KEY_ISSUES = "issues"
private const val KEY_ISSUE = "issue"
private const val KEY_ISSUE_UNREAD = "unread"
private const val KEY_LAST_CHECK_TIME = "feedback_last_check_time"
private const val KEY_TICKET_DRAFT = "ticket_draft"
/**
 * Every mapped comment gets this id, whatever the server sent.
 */
private const val INVALID_COMMENT_ID = 0
private const val EMPTY_STRING = ""
/**
 * Attachments whose content contains this text anywhere are dropped from mapped tickets.
 */
private const val LOG_FILE_EXTENSION = ".log"

internal fun FeedbackDescription.mapToJiraDescription(gson: Gson): String {
    return gson.toJson(this)
}

/**
 * Recomputes and stores each ticket's unread flag before mapping it. A ticket is unread when its
 * update time is at or after the stored read time and its last comment is not the user's own.
 * Example: read at 10:00, updated at 10:05, last comment by support, so unread. With no stored
 * status, the read time is "now", so an older ticket counts as read. The stored timestamp is kept;
 * only the flag changes. Any ticket without a key fails the whole list.
 */
internal fun IssuesResponse.mapToDomain(
    cacheStorage: CacheStorage,
    timeProvider: TimeProvider,
    slidEndpoint: String
): List<Ticket> {
    return issues?.issues?.map {
        val key = it.key ?: throw EmptyTicketKeyException()

        //Если нет промежуточной записи, то шаблонизируем появление как сейчас
        val now = timeProvider.now
        val lastReadTime = cacheStorage.getIssueReadStatus(key)?.timestamp ?: now
        val ticketUpdateTime = it.updated?.time ?: now
        val isTicketMoreRecent = ticketUpdateTime >= lastReadTime

        val ticketReadStatus = TicketReadStatus(isTicketMoreRecent && !it.comments.isLastCommentSentBySelf(), lastReadTime)
        cacheStorage.putIssueReadStatus(key, ticketReadStatus)

        it.mapToDomain(cacheStorage, slidEndpoint)
    } ?: emptyList()
}

/**
 * Ownership is decided by display name equality with Jira.Info.USERNAME. A null or empty list, or
 * a comment without an author, counts as not self.
 */
private fun List<Comment>?.isLastCommentSentBySelf():Boolean = this?.lastOrNull()?.author?.displayName == Jira.Info.USERNAME

/**
 * Missing text fields become empty strings. Missing dates become the time of mapping, so they
 * change between calls. A missing key, id or self throws. readStatus defaults to false when no
 * status is stored. isOpen is true when the cached copy of this ticket has the same comment count.
 * When the ticket is absent from the cache, it is true only if this issue's comments are also
 * null.
 */
internal fun Issue.mapToDomain(cacheStorage: CacheStorage, slidEndpoint: String): Ticket {

    val key = key ?: throw EmptyTicketKeyException()
    val summary = summary ?: EMPTY_STRING
    val description = description ?: EMPTY_STRING
    val user = reporter.mapToDomain()
    val created = created ?: Date()
    val updated = updated ?: Date()
    val attachments = attachments?.filterNot {
            it.content?.contains(LOG_FILE_EXTENSION) ?: false
        }?.map { it.mapToDomain(slidEndpoint) } ?: emptyList()
    val ticketDraft = cacheStorage.getTicketDraft(key) ?: Draft.empty

    val comments = comments?.map { it.mapToDomain() } ?: emptyList()

    val readStatus = cacheStorage.getIssueReadStatus(key)?.unread ?: false
    val id = id ?: throw EmptyTicketIdException()
    val self = self ?: throw EmptyTicketSelfException()
    val isOpen = cacheStorage.getIssues()?.issues?.issues?.find {
        it.key == key
    }?.comments?.size == this.comments?.size

    return Ticket(
        key,
        summary,
        description,
        user,
        created,
        updated,
        attachments,
        ticketDraft,
        comments,
        id,
        self,
        readStatus,
        isOpen
    )
}

/**
 * The checks run in order: a display name match means self, then an author key match means bot,
 * and anything else, including a null author, is support. Comment attachments are always emptied.
 */
private fun Comment.mapToDomain(): CommentImpl {

    val user = author

    return if (user?.displayName == Jira.Info.USERNAME) {
        SelfComment(
            id = INVALID_COMMENT_ID,
            body = body ?: EMPTY_STRING,
            attachments = emptyList(),
            created = created ?: Date(),
            updated = updated ?: Date()
        )
    } else if (user?.key == Jira.Info.BOT_KEY) {
        BotComment(
            id = INVALID_COMMENT_ID,
            body = body ?: EMPTY_STRING,
            attachments = emptyList(),
            created = created ?: Date(),
            updated = updated ?: Date(),
            availableName = user?.displayName ?: EMPTY_STRING
        )
    } else {
        SupportComment(
            id = INVALID_COMMENT_ID,
            body = body ?: EMPTY_STRING,
            attachments = emptyList(),
            created = created ?: Date(),
            updated = updated ?: Date(),
            availableName = user?.displayName ?: EMPTY_STRING
        )
    }
}

/**
 * Same order as comment classification. A null user maps to Support with empty name and display
 * name.
 */
private fun CommentUser?.mapToDomain(): User {

    return if (this?.displayName == Jira.Info.USERNAME) {
        User.Self(
            this?.name ?: EMPTY_STRING,
            this?.displayName ?: EMPTY_STRING
        )
    } else if (this?.key == Jira.Info.BOT_KEY) {
        User.Bot(
            this?.name ?: EMPTY_STRING,
            this?.displayName ?: EMPTY_STRING
        )
    } else {
        User.Support(
            this?.name ?: EMPTY_STRING,
            this?.displayName ?: EMPTY_STRING
        )
    }
}

/**
 * No separator is added between the endpoint, path and content. For endpoint E and content C the
 * result is "EapiV3/jira/issue/attachment?url=C". Missing content gives an empty string, and a
 * missing size gives 0.
 */
private fun Attachment.mapToDomain(slidEndpoint: String): ru.bravania.sdk.feedback.domain.model.Attachment {
    val user = author.mapToDomain()
    val content = content?.let {
        "$slidEndpoint$URL_PATH$it"
    } ?: EMPTY_STRING
    val thumbnail = thumbnail ?: EMPTY_STRING
    val mimeType = mimeType ?: EMPTY_STRING
    val created = created ?: Date()
    val size = size ?: 0
    return ru.bravania.sdk.feedback.domain.model.Attachment(
        user,
        content,
        thumbnail,
        mimeType,
        created,
        size
    )
}

/**
 * Converts a comment returned by the server into the raw Comment shape, so it can be appended to
 * cached issues.
 */
internal fun AddComment.mapToComment(): Comment {

    return Comment(
        author,
        body,
        created,
        updated
    )
}

/**
 * Only CommentImpl entries survive, newest updated first. The ticket's updated time becomes that
 * newest comment's time, or the current time when there are none. observeTicket can reach that
 * case because, unlike observeTickets, it does not filter out tickets without comments.
 */
internal fun Ticket.update(): Ticket {
    val sortedComments: List<CommentImpl> = comments.filterIsInstance<CommentImpl>().sortedByDescending { it.updated }
    val lastMessageTimestamp = sortedComments.firstOrNull()?.updated ?: Date()
    return copy(
        updated = lastMessageTimestamp,
        comments = sortedComments
    )
}

/**
 * The whole list lives under one key, so each write replaces the previous list entirely.
 */
internal fun CacheStorage.putIssues(issues: IssuesResponse) {
    putTyped(KEY_ISSUES, issues)
}

internal fun CacheStorage.getIssues(): IssuesResponse? {
    return getTyped(KEY_ISSUES, IssuesResponse::class.java)
}

/**
 * Per-ticket entry, separate from the list. The two are kept in step only by the update helpers
 * above.
 */
internal fun CacheStorage.putIssue(key: String, issue: IssueResponse) {
    putTyped("${KEY_ISSUE}_$key", issue)
}

internal fun CacheStorage.getIssue(key: String): IssueResponse? {
    return getTyped("${KEY_ISSUE}_$key", IssueResponse::class.java)
}

/**
 * Stored separately from the issue, so it survives list rewrites and is read back during mapping.
 */
internal fun CacheStorage.putIssueReadStatus(key: String, ticketReadStatus: TicketReadStatus) {
    putTyped("${KEY_ISSUE}_${key}_$KEY_ISSUE_UNREAD", ticketReadStatus)
}

private fun CacheStorage.getIssueReadStatus(key: String): TicketReadStatus? {
    return getTyped("${KEY_ISSUE}_${key}_$KEY_ISSUE_UNREAD", TicketReadStatus::class.java)
}

/**
 * Plain date storage. The repository only reads and writes it on request and never compares it
 * against tickets itself.
 */
internal fun CacheStorage.putLastUpdatedMessageDate(date: Date) {
    putTyped(KEY_LAST_CHECK_TIME, date)
}

internal fun CacheStorage.getLastUpdatedMessageDate(): Date? {
    return getTyped(KEY_LAST_CHECK_TIME, Date::class.java)
}

/**
 * Drafts are keyed per ticket and read back in Issue.mapToDomain, defaulting to Draft.empty.
 */
internal fun CacheStorage.putTicketDraft(key: String, draft: Draft) {
    putTyped("${KEY_TICKET_DRAFT}_$key", draft)
}

private fun CacheStorage.getTicketDraft(key: String): Draft? {
    return getTyped("${KEY_TICKET_DRAFT}_$key", Draft::class.java)
}
