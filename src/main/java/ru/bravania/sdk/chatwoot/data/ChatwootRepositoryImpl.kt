/*
 * Implements the feedback and chat repository interfaces on top of a Chatwoot client. A ticket is
 * a server conversation fetched for the current contact and mapped to a domain Ticket, with the
 * ticket key being the conversation id as a string. Remote results are mirrored in three places:
 * the stored conversation list, one stored entry per conversation, and cachedTicketsSubject, which
 * drives observeTickets and observeTicket. Live updates for an open conversation come from the
 * component's update looper, which observeConversation starts and onSessionStarted and
 * onSessionStopped restart or stop through the stored selected conversation. Read status, drafts
 * and the last-check date live only in CacheStorage.
 */
package ru.bravania.sdk.chatwoot.data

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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.bravania.lib.chatwoot.ChatwootComponent
import ru.bravania.lib.chatwoot.looper.model.LooperStateSucceed
import ru.bravania.lib.chatwoot.model.conversation.ConversationResponse
import ru.bravania.lib.chatwoot.model.conversation.MessageResponse
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.chatwoot.domain.ChatwootComponentProvider
import ru.bravania.sdk.chatwoot.domain.ChatwootContactIdProvider
import ru.bravania.sdk.chatwoot.domain.ChatwootRepository
import ru.bravania.sdk.chatwoot.domain.EmptyConversationIdException
import ru.bravania.sdk.chatwoot.domain.model.SelectedConversation
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.feedback.domain.EmptyIssueKeyException
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider
import ru.bravania.sdk.feedback.domain.FeedbackRepository
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.Ticket
import ru.bravania.sdk.feedback.domain.model.TicketReadStatus
import ru.bravania.lib.chatwoot.model.conversation.AttachmentsResponse
import ru.bravania.lib.chatwoot.model.conversation.ConversationRequest
import ru.bravania.lib.chatwoot.model.conversation.CustomAttributesRequest
import ru.bravania.lib.chatwoot.model.conversation.SenderResponse
import ru.bravania.sdk.feedback.domain.EmptyTicketKeyException
import ru.bravania.sdk.feedback.domain.model.Attachment
import ru.bravania.sdk.feedback.domain.model.BotComment
import ru.bravania.sdk.feedback.domain.model.Comment
import ru.bravania.sdk.feedback.domain.model.CommentImpl
import ru.bravania.sdk.feedback.domain.model.FeedbackDescription
import ru.bravania.sdk.feedback.domain.model.SelfComment
import ru.bravania.sdk.feedback.domain.model.SupportComment
import ru.bravania.sdk.feedback.domain.model.User

/**
 * Both interfaces share one cache and one subject, so a write made through either one changes what
 * the other reads and emits.
 */
class ChatwootRepositoryImpl(
    private val chatwootComponentProvider: ChatwootComponentProvider,
    private val chatwootContactIdProvider: ChatwootContactIdProvider,
    private val descriptionProvider: FeedbackDescriptionProvider,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : FeedbackRepository, ChatwootRepository {

    /**
     * In-memory ticket list behind the observe methods. It starts empty, and new subscribers get
     * the latest list at once. Most cache-changing methods push a full replacement list here
     * rather than editing items in place.
     */
    private val cachedTicketsSubject = BehaviorSubject.createDefault<List<Ticket>>(emptyList())

    /**
     * Every remote call starts here: it resolves the component, asks it for the contact id through
     * the component's own client, and pairs the two so later steps use one consistent client.
     */
    private fun getComponentAndContactId(): Single<Pair<ChatwootComponent, String>> {
        return chatwootComponentProvider.chatwootComponent.flatMap { component ->
            chatwootContactIdProvider.getChatwootContactId(component.client)
                .map { contact ->
                    component to contact.contactId
                }
        }
    }

    override fun getLastUpdatedMessageDate(): Maybe<Date> {
        return Maybe.defer {
            // Deferred so that the cache is read at subscribe time on the scheduler. A missing
            // date makes the Maybe complete empty instead of failing.
            cacheStorage.getLastUpdatedMessageDate()?.let { Maybe.just(it) } ?: Maybe.empty()
        }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getLastUpdatedMessageDate] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getLastUpdatedMessageDate] failed: %s", it) }
    }

    override fun setLastUpdatedMessageDate(date: Date): Completable {
        return Completable.fromAction {
            cacheStorage.putLastUpdatedMessageDate(date)
        }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setLastUpdatedMessageDate] completed; date: %s", date) }
            .doOnError { SLog.e(TAG, "[setLastUpdatedMessageDate] failed: %s", it) }
    }

    /**
     * Network first, cache second. Subscribers to the subject see the stored list immediately and
     * then the fresh list once the server answers.
     */
    override fun searchTickets(): Single<List<Ticket>> {
        return searchTicketsRemote()
            .onErrorResumeNext {
                // Any remote failure, including a failure to resolve the contact, falls back to
                // the stored list. If that read fails too, the error reaches the caller.
                searchTicketsLocal()
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[searchTickets] no args") }
            .doOnSubscribe {
                // Maps the stored list against itself, so each ticket here has notified = true
                // (the list and cache sizes are equal). A missing cache publishes an empty list.
                val conversations = cacheStorage.getConversations()
                val tickets = conversations?.conversations?.mapToDomain(cacheStorage).orEmpty()
                cachedTicketsSubject.onNext(tickets)
            }
            .doOnSuccess { tickets ->
                cachedTicketsSubject.onNext(tickets)
            }
            .doOnSuccess { SLog.v(TAG, "[searchTickets] emitted: %s", it) }
            .doOnError { SLog.e(TAG, "[searchTickets] failed: %s", it) }
    }

    /**
     * Only this path replaces the stored conversation list wholesale with the server's answer.
     * Other paths patch single entries.
     */
    private fun searchTicketsRemote(): Single<List<Ticket>> {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.feedback.getAllConversation(chatwootContactId)
        }
            .doOnSubscribe { SLog.v(TAG, "[searchTicketsRemote] no args") }
            .doOnSuccess { SLog.v(TAG, "[searchTicketsRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[searchTicketsRemote] failed: %s", it) }
            // Mapped against the list cached so far, then stored: a ticket with messages that list
            // lacks is one the user has not been notified of yet.
            .map { conversationResponses ->
                conversationResponses.mapToDomain(cacheStorage)
                    .also { cacheStorage.putConversations(Conversations(conversationResponses)) }
            }
    }

    /**
     * Because every stored conversation is compared with the same stored list, notified comes out
     * true for all of them. An absent cache gives an empty list, not an error.
     */
    override fun searchTicketsLocal(): Single<List<Ticket>> {
        return Single.fromCallable {
            cacheStorage.getConversations()?.conversations.orEmpty()
        }
            .map { it.mapToDomain(cacheStorage) }
            .doOnSubscribe { SLog.v(TAG, "[searchTicketsLocal] no args") }
            .doOnSuccess { SLog.v(TAG, "[searchTicketsLocal] succeed[%s]", it.size) }
            .doOnError { SLog.e(TAG, "[searchTicketsLocal] failed: %s", it) }
    }

    /**
     * Loads one ticket remotely, falling back to its stored copy. The ticket is then marked read
     * locally, and the result is used only for its side effects.
     */
    override fun fetchTicket(key: String): Completable {
        return getTicketRemote(key = key)
            .onErrorResumeNext {
                // A non-numeric key, or a conversation never stored, makes this fallback fail too,
                // so the Completable errors.
                getTicketLocal(key)
            }
            .doOnSubscribe { SLog.v(TAG, "[fetchTicket] key: %s", key) }
            .doOnSuccess { SLog.v(TAG, "[fetchTicket] succeed: %s", it) }
            .doOnSuccess {
                // The read mark is written even when the ticket came from the fallback and the
                // server was never told.
                cacheStorage.putIssueReadStatus(issueId = key, ticketReadStatus = TicketReadStatus(unread = false, timestamp = timeProvider.now))
            }
            .doOnSuccess { ticket ->
                cachedTicketsSubject.value?.let { list ->
                    val updatedList = list.map { item ->
                        if (item.key == key) ticket else item
                    }
                    // Only an entry already in the list is replaced. A key not present there is
                    // not added.
                    cachedTicketsSubject.onNext(updatedList)
                }
            }
            .doOnError { SLog.e(TAG, "[fetchTicket] failed: %s", it) }
            .ignoreElement()
    }

    /**
     * A key that was never stored yields a placeholder with a null id, which mapToDomain rejects
     * with EmptyTicketKeyException. A non-numeric key fails earlier, in toInt.
     */
    private fun getTicketLocal(key: String): Single<Ticket> {
        return Single.fromCallable {
            cacheStorage.getConversation(key.toInt())
                ?: ConversationResponse(null, null, null, null, null, null, null)
        }
            .doOnSubscribe { SLog.v(TAG, "[getTicketLocal] key: %s", key) }
            .doOnSuccess { SLog.v(TAG, "[getTicketLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getTicketLocal] failed: %s", it) }
            .map { it.mapToDomain(cacheStorage) }
    }

    /**
     * The component and contact id are carried through in a Triple so the success step can drive
     * the same component's looper without resolving it again.
     */
    private fun getTicketRemote(key: String): Single<Ticket> {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.feedback.getConversation(chatwootContactId, key.safeMapTicketKey())
                .map { Triple(component, chatwootContactId, it) }
        }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getTicketRemote] key: %s", key) }
            .doOnSuccess { SLog.v(TAG, "[getTicketRemote] response: %s", it) }
            .doOnError { SLog.e(TAG, "[getTicketRemote] response: %s", it) }
            .doOnSuccess {
                val (component, chatwootContactId, conversation) = it
                // Points the looper at this conversation and asks it for an immediate refresh, so
                // observeConversation subscribers get fresh state without waiting for a polling
                // cycle.
                component.chatwootUpdateLooper.setConversationId(key.safeMapTicketKey())
                component.chatwootUpdateLooper.forceUpdate(chatwootContactId, key.safeMapTicketKey())
                // Writes the per-conversation entry first, then replaces the matching entry in the
                // list. The mapping below therefore sees equal sizes and reports notified = true.
                cacheStorage.putConversation(conversation)
                updateCachedConversation(conversation)
            }
            .map { it.third.mapToDomain(cacheStorage) }
    }

    /**
     * Creation takes three server calls in order: create the conversation with device attributes,
     * post the summary as its first message, then post the comment and attachments. It emits the
     * new conversation id as a string.
     */
    override fun create(summary: String, comment: String, attachments: List<File>): Single<String> {
        return descriptionProvider.getDescription()
            .subscribeOn(scheduler)
            .flatMap { attributes ->
                getComponentAndContactId().flatMap { pair ->
                    val (component, chatwootContactId) = pair
                    component.client.feedback.createConversation(
                        chatwootContactId,
                        attributes.mapToChatwootDescription()
                    )
                }
            }
            .flatMap { conversation ->
                val id = conversation.conversationId ?: throw EmptyIssueKeyException()
                // The new conversation is appended to the stored list and published before any
                // message exists. observeTickets hides it until it has comments.
                updateCachedConversations(conversation)
                // The summary must be the first message, because mapToDomain uses the first
                // message as the ticket title and treats only the later messages as comments.
                createConversationSummary(id, summary)
            }
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(
                    TAG,
                    "[create] summary: %s, description: %s",
                    summary,
                    comment
                )
            }
            .doOnSuccess { SLog.v(TAG, "[create] response: %s", it) }
            .doOnError { SLog.e(TAG, "[create] response: %s", it) }
            .flatMap { message ->
                val conversationId = message.conversationId ?: throw EmptyIssueKeyException()
                // A message without a conversation id fails with EmptyIssueKeyException before the
                // reply is sent.
                val id = conversationId.safeMapConversationId()
                // The reply's completion is turned back into the id, so the caller learns the key
                // only after the comment and attachments were accepted.
                this@ChatwootRepositoryImpl.reply(id, comment, attachments)
                    .andThen(Single.just(id))
            }
    }

    /**
     * Posts plain text with no attachments. On success, the message is appended to both the list
     * cache and the per-conversation cache.
     */
    private fun createConversationSummary(conversationId: Int, summary: String): Single<MessageResponse> {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.feedback.createMessage(
                chatwootContactId,
                conversationId,
                summary.mapToRequestBody(),
                null
            )
        }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[createConversationSummary] summary: %s", summary) }
            .doOnSuccess { SLog.v(TAG, "[createConversationSummary] succeed") }
            .doOnSuccess { message ->
                updateCachedConversationsMessages(message)
                // Both caches are patched. Either update is a no-op when its cache entry does not
                // exist yet.
                updateCachedConversationMessages(message)
            }
            .doOnError { SLog.e(TAG, "[createConversationSummary] failed: %s", it) }
    }

    /**
     * Sends the body as a text/plain part plus one multipart part per file. A non-numeric key
     * fails inside the chain with EmptyConversationIdException.
     */
    override fun reply(key: String, body: String, attachments: List<File>): Completable {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.feedback.createMessage(
                chatwootContactId,
                key.safeMapTicketKey(),
                body.mapToRequestBody(),
                attachments.mapToMultiParts()
            )
        }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[reply] id: %s, body: %s, attachmentCount: %s", key, body, attachments.size) }
            .doOnSuccess { SLog.v(TAG, "[reply] response: %s", it) }
            .doOnSuccess { message ->
                updateCachedConversationsMessages(message)
                // Keeps the stored copies in step with the server without refetching.
                // observeTickets subscribers receive the new comment from the list update.
                updateCachedConversationMessages(message)
            }
            .doOnError { SLog.e(TAG, "[reply] response: %s", it) }
            .ignoreElement()
    }

    /**
     * Replaces the entry with the same conversation id in the stored list. It never inserts, does
     * nothing when no list is stored, and does not publish to the subject.
     */
    private fun updateCachedConversation(response: ConversationResponse) {
        cacheStorage.getConversations()?.let { listResponse ->
            val conversations = listResponse.conversations.map {
                if (it.conversationId == response.conversationId) response else it
            }
            cacheStorage.putConversations(Conversations(conversations))
        }
    }

    /**
     * Appends without checking for an entry with the same id. A missing list starts a new
     * one-element list. The published tickets all map with notified = true because they are
     * compared with the list just stored.
     */
    private fun updateCachedConversations(response: ConversationResponse) {
        val cache = cacheStorage.getConversations()
        val conversations = if (cache != null) {
            cache.conversations.plus(response)
        } else {
            listOf(response)
        }
        cacheStorage.putConversations(Conversations(conversations))
        cachedTicketsSubject.onNext(conversations.mapToDomain(cacheStorage))
    }

    /**
     * Adds the message to the stored conversation with the matching id, starting a message list if
     * it had none. Without a stored list, neither the cache nor the subject changes.
     */
    private fun updateCachedConversationsMessages(response: MessageResponse) {
        val cache = cacheStorage.getConversations()
        if (cache != null) {
            val conversations = cache.conversations.map {
                val messages = it.messages
                val message = if (it.conversationId == response.conversationId) {
                    if (messages != null) {
                        it.copy(
                            messages = messages.plus(response)
                        )
                    } else {
                        it.copy(messages = listOf(response))
                    }
                } else {
                    it
                }
                message
            }
            cacheStorage.putConversations(Conversations(conversations))
            // Mapping happens after the list is stored, so every published ticket has notified =
            // true.
            cachedTicketsSubject.onNext(conversations.mapToDomain(cacheStorage))
        }
    }

    /**
     * A message without a conversation id, or a conversation without a stored entry, leaves the
     * cache untouched.
     */
    private fun updateCachedConversationMessages(response: MessageResponse) {
        response.conversationId?.let { conversationId ->
            cacheStorage.getConversation(conversationId)?.let { conversationResponse ->
                val cachedMessages = conversationResponse.messages
                val messages = if (cachedMessages != null) {
                    cachedMessages.plus(response)
                } else {
                    listOf(response)
                }
                val copy = conversationResponse.copy(messages = messages)
                cacheStorage.putConversation(copy)
            }
        }
    }

    /**
     * BackpressureStrategy.LATEST drops intermediate lists when the consumer is slow, which is
     * harmless here because each list replaces the previous one.
     */
    override fun observeTickets(): Flowable<List<Ticket>> {
        // Tickets with no comments (only the summary message, or only deleted follow-ups) are
        // hidden. The rest are sorted with the most recently updated first.
        return cachedTicketsSubject.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler)
            .map { list ->
                list.filter { it.comments.isNotEmpty() }
                    .map { item -> item.update() }
                    .sortedByDescending { it.updated }
            }
            .doOnNext { SLog.v(TAG, "[observeTickets] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[observeTickets] failed: %s", it) }
    }

    /**
     * Merges the cached entry for the key with live looper updates, so the screen shows stored
     * data at once and server data as it arrives.
     */
    override fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket> {
        val cached: Flowable<Ticket> = cachedTicketsSubject.toFlowable(BackpressureStrategy.LATEST)
            .flatMapMaybe { list -> list.firstOrNull { it.key == key }?.let { Maybe.just(it) } ?: Maybe.empty() }
        // safeMapTicketKey runs here at call time, outside any operator, so a non-numeric key
        // throws from observeTicket itself instead of arriving as an onError.
        val remote = observeConversation(key.safeMapTicketKey(), autoUpdate)
        return cached.mergeWith(remote)
            .map { item ->
                item.update()
            }
            .flatMap { ticket ->
                if (ticket.unread) {
                    // A failure of the last-seen call errors the whole stream, not just this
                    // emission.
                    updateLastSeen(key)
                        .doOnComplete {
                            // Reads back the status updateLastSeen just stored (unread = false)
                            // and republishes the list. The cached branch then re-emits this
                            // ticket as read, which does not trigger another call.
                            updateReadStatusFromCache(key)
                        }
                        .andThen(Flowable.just(ticket))
                } else {
                    Flowable.just(ticket)
                }
            }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[observeTicket] key: %s", key) }
            .doOnNext { SLog.v(TAG, "[observeTicket] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[observeTicket] failed: %s", it) }
    }

    /**
     * Получение полной версии информации о тикете (обращении)
     * Используется [looper] для получения обновлений
     */
    private fun observeConversation(conversationId: Int, autoUpdate: Boolean): Flowable<Ticket> {
        // The component and contact id arrive once, so the looper is started once per
        // subscription.
        return getComponentAndContactId().toFlowable()
            .doOnSubscribe {
                // Records the open conversation before the looper starts. onSessionStarted and
                // onSessionStopped use this record to resume or stop polling.
                cacheStorage.putSelectedConversation(SelectedConversation(conversationId))
            }
            .flatMap { pair ->
                val (component, chatwootContactId) = pair
                val looper = component.chatwootUpdateLooper
                looper.setConversationId(conversationId)
                looper.start(chatwootContactId, conversationId)
                // Only successful looper states pass. Each one is stored, and it is then mapped
                // after caching, so its notified flag is true.
                looper.state
                    .filter { it is LooperStateSucceed }
                    .map { it as LooperStateSucceed }
                    .doOnNext { state -> updateConversation(state.conversation) }
                    .map { state -> state.conversation.mapToDomain(cacheStorage) }
                    .doFinally {
                        // With autoUpdate off, cancelling the stream leaves the looper running and
                        // the selected conversation recorded.
                        if (autoUpdate) {
                            cacheStorage.putSelectedConversation(SelectedConversation(null))
                            looper.stop(conversationId)
                        } else {
                            SLog.w(TAG, "[observeConversation] autoUpdate is disabled")
                        }
                    }
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[observeConversation] conversationId: %s", conversationId) }
            .doOnError { SLog.e(TAG, "[observeConversation] failed: %s", it) }
    }

    /**
     * Applies a looper result to all three copies: the subject, the per-conversation entry and the
     * stored list.
     */
    private fun updateConversation(conversation: ConversationResponse) {
        // A null id would make mapToDomain throw EmptyTicketKeyException, so such states are
        // dropped here.
        if (conversation.conversationId == null) {
            SLog.v(TAG, "[updateConversation] conversationId is null, skipping update")
            return
        }
        // Mapped before the caches are written, so notified compares the new message count with
        // the previously stored list.
        val ticket = conversation.mapToDomain(cacheStorage)
        cachedTicketsSubject.value?.let {
            val updatedTickets = it.map { item ->
                if (item.key == ticket.key) {
                    ticket
                } else {
                    item
                }
            }
            cachedTicketsSubject.onNext(updatedTickets)
        }
        cacheStorage.putConversation(conversation)
        updateCachedConversation(conversation)
    }

    /**
     * The server's reply body is discarded. Only success matters, after which the local read
     * status is set to false with the current time.
     */
    private fun updateLastSeen(key: String): Completable {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.feedback.updateLastSeen(
                contactId = chatwootContactId,
                conversationId = key.safeMapTicketKey()
            )
        }
            .subscribeOn(scheduler)
            .flatMapCompletable { Completable.complete() }
            .doOnComplete { SLog.v(TAG, "[updateLastSeen] completed") }
            .doOnComplete {
                cacheStorage.putIssueReadStatus(issueId = key, ticketReadStatus = TicketReadStatus(unread = false, timestamp = timeProvider.now))
            }
            .doOnError { SLog.e(TAG, "[updateLastSeen] failed: %s", it) }
    }

    /**
     * A ticket with no stored status is treated as read, since null falls back to false.
     */
    private fun updateReadStatusFromCache(key: String) {
        cachedTicketsSubject.value?.let { list ->
            val updatedList = list.map { item ->
                if (item.key == key) {
                    val readStatus = cacheStorage.getIssueReadStatus(issueId = key)
                    item.copy(unread = readStatus?.unread ?: false)
                } else {
                    item
                }
            }
            cachedTicketsSubject.onNext(updatedList)
        }
    }

    /**
     * Every file is sent under the same form field, so the server receives an array of
     * attachments.
     */
    private fun List<File>.mapToMultiParts(): List<MultipartBody.Part> {
        return map { file ->
            val requestFile: RequestBody =
                if (file.absolutePath.contains(".log")) {
                    // The check looks at the whole path, not just the extension:
                    // "/files/app.log.1" is sent as multipart/form-data. Every other file,
                    // including a PNG, is labelled image/jpeg.
                    file.asRequestBody("multipart/form-data".toMediaType())
                } else {
                    file.asRequestBody("image/jpeg".toMediaType())
                }
            MultipartBody.Part.createFormData(
                name = "attachments[]",
                filename = file.name,
                body = requestFile
            )
        }
    }

    private fun String.mapToRequestBody(): RequestBody {
        return toRequestBody("text/plain".toMediaType())
    }

    /**
     * Ticket keys must be decimal integers. "42" gives 42, while "" or "abc" becomes
     * EmptyConversationIdException.
     */
    private fun String.safeMapTicketKey(): Int {
        try {
            return this.toInt()
        } catch (exception: Exception) {
            throw EmptyConversationIdException()
        }
    }

    /**
     * Turns the server's conversation id into the string ticket key that reply takes and create
     * returns.
     */
    private fun Int.safeMapConversationId(): String {
        try {
            return this.toString()
        } catch (exception: Exception) {
            throw EmptyConversationIdException()
        }
    }

    /**
     * Старт отслеживания обновлений обращения, которое сейчас открыто клиентом
     */
    override fun onSessionStarted() {
        // Runs on the scheduler. The result is ignored, and errors are only logged at debug level
        // and then swallowed by the empty error handler.
        execute(scheduler) {
            val selectedConversation = cacheStorage.getSelectedConversation()
            SLog.v(TAG, "[onSessionStarted] selectedConversation: %s", selectedConversation)
            val tickets = cachedTicketsSubject.value
            // Polling resumes only after the ticket list has been loaded at least once in this
            // process. With the initial empty list, nothing starts.
            if (tickets.isNullOrEmpty().not()) {
                selectedConversation
                    ?.conversationId
                    ?.let { conversationId ->
                        getComponentAndContactId()
                            .map { pair ->
                                val (component, chatwootContactId) = pair
                                // map is used only to call start. The Single's value is discarded.
                                with(component.chatwootUpdateLooper) {
                                    start(chatwootContactId, conversationId)
                                }
                            }
                            .doOnError { SLog.d(TAG, "[onSessionStarted] failed: %s", it) }
                            .subscribe({ }, { })
                    }
                    ?: SLog.w(TAG, "[onSessionStarted] selectedConversation is null")
            } else {
                SLog.w(TAG, "[onSessionStarted] tickets is undefined")
            }
        }
    }

    /**
     * Unlike onSessionStarted, this does not depend on the ticket list. It also leaves the
     * selected conversation stored, so a later session can resume it.
     */
    override fun onSessionStopped() {
        execute(scheduler) {
            val selectedConversation = cacheStorage.getSelectedConversation()
            SLog.v(TAG, "[onSessionStopped] selectedConversation: %s", selectedConversation)
            selectedConversation
                ?.conversationId
                ?.let { conversationId ->
                    getComponentAndContactId()
                        .map { pair ->
                            val (component) = pair
                            with(component.chatwootUpdateLooper) {
                                stop(conversationId)
                            }
                        }
                        .doOnError { SLog.d(TAG, "[onSessionStopped] failed: %s", it) }
                        .subscribe({ }, { })
                }
                ?: SLog.w(TAG, "[onSessionStopped] selectedConversation is null")
        }
    }

    /**
     * The draft is stored under the key. The subject copy is patched only after the write
     * completes, and mapToDomain re-reads drafts, so later mappings keep it.
     */
    override fun setTicketDraft(key: String, draft: Draft): Completable {
        return Completable.fromAction {
            cacheStorage.putTicketDraft(key, draft)
        }
            .subscribeOn(scheduler)
            .doOnComplete {
                // Only a ticket already present in the list gets the draft. The stored draft still
                // applies once the ticket appears.
                cachedTicketsSubject.value?.let { ticketList ->
                    val updatedList = ticketList.map { ticket ->
                        if (ticket.key == key) {
                            ticket.copy(draft = draft)
                        } else {
                            ticket
                        }
                    }
                    cachedTicketsSubject.onNext(updatedList)
                }
            }
            .doOnComplete { SLog.v(TAG, "[setTicketDraft] completed; draft[%s]: %s", key, draft) }
            .doOnError { SLog.e(TAG, "[setTicketDraft] failed: %s", it) }
    }

    companion object {
        private const val TAG = "ChatwootRepository"
    }
}

/**
 * Per-conversation keys are built from these, for example "conversation_42",
 * "conversation_42_unread" and "ticket_draft_42".
 */
private const val KEY_CONVERSATIONS = "conversations"
private const val KEY_CONVERSATION_UNREAD = "unread"
/**
 * Comment id used when a message has no id.
 */
private const val INVALID_COMMENT_ID = 0
private const val TAG = "ChatwootRepository"
private const val KEY_CONVERSATION = "conversation"
private const val KEY_LAST_CHECK_TIME = "feedback_last_check_time"
private const val KEY_SELECTED_CONVERSATION = "selected_conversation"
private const val KEY_TICKET_DRAFT = "ticket_draft"
private const val DATA_NAME = "attachments[]"

private const val MULTIPART_FORM_DATA = "multipart/form-data"
private const val TEXT_PLAIN = "text/plain"
private const val IMAGE_JPEG_DATA = "image/jpeg"
private const val EMPTY_STRING = ""
private const val LOG_FILE_EXTENSION = ".log"
private const val FILE_EMPTY_SIZE = 0
private const val SINGLE_ITEM_COUNT = 1

private fun List<ConversationResponse>.mapToDomain(cacheStorage: CacheStorage): List<Ticket> =
    map { it.mapToDomain(cacheStorage) }

/**
 * Builds a Ticket from one conversation. It needs the cache for the draft and for the notified
 * flag.
 */
private fun ConversationResponse.mapToDomain(cacheStorage: CacheStorage): Ticket {
    // A conversation without an id cannot become a ticket and fails with EmptyTicketKeyException.
    val conversationId = this.conversationId?.toString() ?: throw EmptyTicketKeyException()
    val lastMessages = this.messages
    val title = lastMessages?.firstOrNull()?.contentData?.content?.trim() ?: EMPTY_STRING
    // Both reporter names come from the contact name, and both are empty when there is no contact.
    val user = User.Self(name = contact?.name ?: EMPTY_STRING, displayName = contact?.name ?: EMPTY_STRING)
    // With no messages, created and updated both fall back to the current time, so such a ticket
    // looks freshly updated at every mapping.
    val createdAt = lastMessages?.firstOrNull()?.createdAt ?: Date()
    val updatedAt = lastMessages?.lastOrNull()?.createdAt ?: Date()
    // Log files attached to messages are not shown as ticket attachments
    val attachments = lastMessages?.flatMap { message ->
        message.attachments?.filter { !it.dataUrl.orEmpty().contains(LOG_FILE_EXTENSION) }
            ?.map { attachment ->
                attachment.mapToDomain(
                    sender = message.sender,
                    messageCreatedAt = message.createdAt
                )
            } ?: emptyList()
    } ?: emptyList()
    // Drafts are looked up by the same string key the ticket uses.
    val draft: Draft = cacheStorage.getTicketDraft(conversationId) ?: Draft.empty
    // The first message is the ticket description, the rest are comments
    val comments = lastMessages
        ?.drop(1)
        ?.filter { it.contentAttributes?.deleted != true }
        ?.map { it.mapToDomain() }
        ?: emptyList()
    // Unread while support has written since the contact last saw the conversation (the server's
    // contact_last_seen_at, in seconds; never seen counts from 0).
    val lastSeen = (contactLastSeenAt ?: 0L) * 1000
    // Example: contactLastSeenAt 1000 gives lastSeen 1,000,000 ms, so a support message created at
    // 1,000,500 ms makes the ticket unread. Messages whose sender is missing map to SupportComment
    // and count too. The description message is included in this check.
    val hasUnread = lastMessages.orEmpty().any { it.mapToDomain() is SupportComment && (it.createdAt?.time ?: 0L) > lastSeen }
    val uploadedConversation = cacheStorage.getConversations()
        ?.conversations
        ?.firstOrNull { it.conversationId == this.conversationId }
    // True when the stored copy has as many messages as this one. When neither the stored copy nor
    // messages exist, null equals null also gives true. Example: 3 stored and 4 fresh gives false.
    val areAllMessagesUploaded = uploadedConversation?.messages?.size == messages?.size
    return Ticket(
        key = conversationId,
        summary = title,
        description = "",
        reporter = user,
        created = createdAt,
        updated = updatedAt,
        attachments = attachments,
        draft = draft,
        comments = comments,
        id = conversationId,
        self = "",
        unread = hasUnread,
        notified = areAllMessagesUploaded
    )
}

/**
 * Both created and updated come from the message's creation time, so edits do not move a comment's
 * update time.
 */
private fun MessageResponse.mapToDomain(): Comment {
    val senderType = this.sender?.type
    val id: Int = messageId ?: INVALID_COMMENT_ID
    val author: String = sender?.availableName ?: EMPTY_STRING
    val content: String = contentData?.content?.trim() ?: EMPTY_STRING
    val files = attachments
        ?.filter { !it.dataUrl.orEmpty().contains(LOG_FILE_EXTENSION) }
        ?.map { it.mapToDomain(sender = sender, messageCreatedAt = createdAt) }
        ?: emptyList()
    val created: Date = createdAt ?: Date()
    val updated: Date = createdAt ?: Date()
    // A message from the contact is the user's own comment, a bot sender becomes a bot comment,
    // and anything else, including a missing sender or type, is treated as support.
    return when (senderType) {
        SenderResponse.SenderType.CONTACT -> SelfComment(id, content, files, created, updated)
        SenderResponse.SenderType.AGENT_BOT -> BotComment(id, content, files, created, updated, author)
        else -> SupportComment(id, content, files, created, updated, author)
    }
}

private fun AttachmentsResponse.mapToDomain(sender: SenderResponse?, messageCreatedAt: Date?): Attachment = Attachment(
    author = sender.mapToDomain(),
    content = dataUrl ?: EMPTY_STRING,
    thumbnail = thumbUrl ?: EMPTY_STRING,
    mimeType = fileType ?: EMPTY_STRING,
    created = messageCreatedAt ?: Date(),
    size = fileSize ?: FILE_EMPTY_SIZE
)

/**
 * Uses the same sender split as comments. A null sender becomes User.Support with empty names.
 */
private fun SenderResponse?.mapToDomain(): User {
    val senderType = this?.type
    val name = this?.name ?: ""
    val alias = this?.availableName ?: ""
    return when (senderType) {
        SenderResponse.SenderType.CONTACT -> User.Self(name = name, displayName = alias)
        SenderResponse.SenderType.AGENT_BOT -> User.Bot(name = name, displayName = alias)
        else -> User.Support(name = name, displayName = alias)
    }
}

/**
 * Device and app details travel as conversation custom attributes. Numeric fields are sent as
 * strings.
 */
internal fun FeedbackDescription.mapToChatwootDescription() = ConversationRequest(
    customAttributes = CustomAttributesRequest(
        packageName = packageName,
        flavor = flavor,
        userId = userId.toString(),
        devicePhone = devicePhone,
        deviceId = deviceId.toString(),
        deviceName = deviceName,
        deviceType = deviceType,
        firmwareVersion = firmwareVersion,
        versionCode = versionCode.toString(),
        versionName = versionName,
        serial = serial,
        androidId = androidId,
        osVersion = osVersion,
        phoneModel = phoneModel,
        networkType = networkType,
        phoneNumber = phoneNumber,
    )
)

/**
 * Keeps only CommentImpl comments, newest first, with the higher id winning a tie, and takes the
 * ticket's update time from the first of them. With none left, updated becomes the current time.
 */
internal fun Ticket.update(): Ticket {
    val sortedCommentByCreated = comments
        .filterIsInstance<CommentImpl>()
        .sortedWith(compareByDescending<CommentImpl> { it.updated }
            .thenByDescending { it.id })
    val newUpdatedDate = sortedCommentByCreated
        .firstOrNull()?.updated
        ?: Date()

    return copy(
        updated = newUpdatedDate,
        comments = sortedCommentByCreated
    )
}

internal fun CacheStorage.putConversations(conversations: Conversations) {
    putTyped(KEY_CONVERSATIONS, conversations)
}

internal fun CacheStorage.getConversations(): Conversations? = getTyped(KEY_CONVERSATIONS, Conversations::class.java)

/**
 * A null id is stored under "conversation_null".
 */
internal fun CacheStorage.putConversation(conversation: ConversationResponse) {
    putTyped("${KEY_CONVERSATION}_${conversation.conversationId}", conversation)
}

internal fun CacheStorage.getConversation(conversationId: Int): ConversationResponse? =
    getTyped("${KEY_CONVERSATION}_${conversationId}", ConversationResponse::class.java)

/**
 * Stored beside the conversation entry, under the conversation key plus "_unread".
 */
internal fun CacheStorage.putIssueReadStatus(issueId: String, ticketReadStatus: TicketReadStatus) {
    putTyped("${KEY_CONVERSATION}_${issueId}_$KEY_CONVERSATION_UNREAD", ticketReadStatus)
}

internal fun CacheStorage.getIssueReadStatus(issueId: String): TicketReadStatus? =
    getTyped("${KEY_CONVERSATION}_${issueId}_$KEY_CONVERSATION_UNREAD", TicketReadStatus::class.java)

internal fun CacheStorage.putLastUpdatedMessageDate(date: Date) {
    putTyped(KEY_LAST_CHECK_TIME, date)
}

internal fun CacheStorage.getLastUpdatedMessageDate(): Date? = getTyped(KEY_LAST_CHECK_TIME, Date::class.java)

internal fun CacheStorage.putSelectedConversation(conversation: SelectedConversation) {
    putTyped(KEY_SELECTED_CONVERSATION, conversation)
}

internal fun CacheStorage.getSelectedConversation(): SelectedConversation? =
    getTyped(KEY_SELECTED_CONVERSATION, SelectedConversation::class.java)

internal fun CacheStorage.putTicketDraft(issueId: String, draft: Draft) {
    putTyped("${KEY_TICKET_DRAFT}_$issueId", draft)
}

/**
 * Private counterpart of putTicketDraft, used only while mapping conversations.
 */
private fun CacheStorage.getTicketDraft(issueId: String): Draft? = getTyped("${KEY_TICKET_DRAFT}_$issueId", Draft::class.java)
