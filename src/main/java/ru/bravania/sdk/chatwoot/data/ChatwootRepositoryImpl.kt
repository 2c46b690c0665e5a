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

class ChatwootRepositoryImpl(
    private val chatwootComponentProvider: ChatwootComponentProvider,
    private val chatwootContactIdProvider: ChatwootContactIdProvider,
    private val descriptionProvider: FeedbackDescriptionProvider,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : FeedbackRepository, ChatwootRepository {

    /**
     * Starts with an empty list, so new observers always get a value at once and value is never
     * null here.
     */
    private val cachedTicketsSubject = BehaviorSubject.createDefault<List<Ticket>>(emptyList())

    private fun getComponentAndContactId(): Single<Pair<ChatwootComponent, String>> {
        // Resolves the component and then the contact id through its client on every call; nothing
        // is reused between calls.
        return chatwootComponentProvider.chatwootComponent.flatMap { component ->
            chatwootContactIdProvider.getChatwootContactId(component.client)
                .map { contact ->
                    component to contact.contactId
                }
        }
    }

    override fun getLastUpdatedMessageDate(): Maybe<Date> {
        return Maybe.defer {
            getLastUpdatedMessageDate(cacheStorage)?.let { Maybe.just(it) } ?: Maybe.empty()
        }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getLastUpdatedMessageDate] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getLastUpdatedMessageDate] failed: %s", it) }
    }

    override fun setLastUpdatedMessageDate(date: Date): Completable {
        return Completable.fromAction {
            putLastUpdatedMessageDate(cacheStorage, date)
        }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setLastUpdatedMessageDate] completed; date: %s", date) }
            .doOnError { SLog.e(TAG, "[setLastUpdatedMessageDate] failed: %s", it) }
    }

    override fun searchTickets(): Single<List<Ticket>> {
        // Any remote error falls back to the stored conversations, so this fails only if reading
        // the cache fails too.
        return searchTicketsRemote()
            .onErrorResumeNext {
                searchTicketsLocal()
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[searchTickets] no args") }
            .doOnSubscribe {
                // Pushes the cached tickets to observers as soon as this is subscribed, so they
                // see stored data before the remote result replaces it.
                val conversations = getConversations(cacheStorage)
                val tickets = conversations?.conversations?.mapToDomain(cacheStorage).orEmpty()
                cachedTicketsSubject.onNext(tickets)
            }
            .doOnSuccess { tickets ->
                cachedTicketsSubject.onNext(tickets)
            }
            .doOnSuccess { SLog.v(TAG, "[searchTickets] emitted: %s", it) }
            .doOnError { SLog.e(TAG, "[searchTickets] failed: %s", it) }
    }

    private fun searchTicketsRemote(): Single<List<Ticket>> {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.getFeedback().getAllConversation(chatwootContactId)
        }
            .doOnSubscribe { SLog.v(TAG, "[searchTicketsRemote] no args") }
            .doOnSuccess { SLog.v(TAG, "[searchTicketsRemote] succeed: %s", it) }
            .doOnSuccess { conversationResponses ->
                putConversations(cacheStorage, Conversations(conversationResponses))
            }
            .doOnError { SLog.e(TAG, "[searchTicketsRemote] failed: %s", it) }
            .map { it.mapToDomain(cacheStorage) }
    }

    override fun searchTicketsLocal(): Single<List<Ticket>> {
        return Single.fromCallable {
            // A missing cache gives an empty list, not an error.
            getConversations(cacheStorage)?.conversations.orEmpty()
        }
            .map { it.mapToDomain(cacheStorage) }
            .doOnSubscribe { SLog.v(TAG, "[searchTicketsLocal] no args") }
            .doOnSuccess { SLog.v(TAG, "[searchTicketsLocal] succeed[%s]", it.size) }
            .doOnError { SLog.e(TAG, "[searchTicketsLocal] failed: %s", it) }
    }

    override fun fetchTicket(key: String): Completable {
        return getTicketRemote(key = key)
            .onErrorResumeNext {
                getTicketLocal(key)
            }
            .doOnSubscribe { SLog.v(TAG, "[fetchTicket] key: %s", key) }
            .doOnSuccess { SLog.v(TAG, "[fetchTicket] succeed: %s", it) }
            .doOnSuccess {
                // The ticket is marked read with the current time even when it came from the local
                // fallback.
                putIssueReadStatus(
                    cacheStorage = cacheStorage,
                    ticketId = key,
                    readStatus = TicketReadStatus(unread = false, readAt = timeProvider.getNow())
                )
            }
            .doOnSuccess { ticket ->
                cachedTicketsSubject.value?.let { list ->
                    val updatedList = list.map { item ->
                        if (item.key == key) ticket else item
                    }
                    cachedTicketsSubject.onNext(updatedList)
                }
            }
            .doOnError { SLog.e(TAG, "[fetchTicket] failed: %s", it) }
            .ignoreElement()
    }

    private fun getTicketLocal(key: String): Single<Ticket> {
        return Single.fromCallable {
            // A non-numeric key makes toInt throw here. A conversation missing from the cache
            // gives a response with every field null instead of an error.
            getConversation(cacheStorage, key.toInt())
                ?: ConversationResponse(null, null, null, null, null, null, null)
        }
            .doOnSubscribe { SLog.v(TAG, "[getTicketLocal] key: %s", key) }
            .doOnSuccess { SLog.v(TAG, "[getTicketLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getTicketLocal] failed: %s", it) }
            .map { it.mapToDomain(cacheStorage) }
    }

    private fun getTicketRemote(key: String): Single<Ticket> {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.getFeedback().getConversation(chatwootContactId, key.safeMapTicketKey())
                .map { Triple(component, chatwootContactId, it) }
        }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getTicketRemote] key: %s", key) }
            .doOnSuccess { SLog.v(TAG, "[getTicketRemote] response: %s", it) }
            .doOnError { SLog.e(TAG, "[getTicketRemote] response: %s", it) }
            .doOnSuccess {
                val (component, chatwootContactId, conversation) = it
                // Points the looper at this conversation and forces an immediate update for it.
                component.chatwootUpdateLooper.conversationId = key.safeMapTicketKey()
                component.chatwootUpdateLooper.forceUpdate(chatwootContactId, key.safeMapTicketKey())
                // Writes both the single-conversation entry and the matching entry in the
                // conversation list.
                putConversation(cacheStorage, conversation)
                updateCachedConversation(conversation)
            }
            .map { it.third.mapToDomain(cacheStorage) }
    }

    override fun create(summary: String, comment: String, attachments: List<File>): Single<String> {
        return descriptionProvider.getDescription()
            .subscribeOn(scheduler)
            .flatMap { attributes ->
                getComponentAndContactId().flatMap { pair ->
                    val (component, chatwootContactId) = pair
                    component.client.getFeedback().createConversation(
                        chatwootContactId,
                        attributes.mapToChatwootDescription()
                    )
                }
            }
            .flatMap { conversation ->
                val id = conversation.conversationId ?: throw EmptyIssueKeyException()
                // The conversation is appended to the list cache before the summary is posted,
                // because updateCachedConversationsMessages only adds messages to conversations
                // already in that list; reversing the order would drop the summary from the cache.
                updateCachedConversations(conversation)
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
                val id = conversationId.safeMapConversationId()
                // A failed reply fails the whole create, even though the conversation and its
                // summary already exist on the server and in the cache.
                this@ChatwootRepositoryImpl.reply(id, comment, attachments)
                    .andThen(Single.just(id))
            }
    }

    private fun createConversationSummary(conversationId: Int, summary: String): Single<MessageResponse> {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.getFeedback().createMessage(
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
                // The message is appended to both the conversation list cache and the
                // single-conversation cache; repeated responses are appended again, not merged.
                updateCachedConversationMessages(message)
            }
            .doOnError { SLog.e(TAG, "[createConversationSummary] failed: %s", it) }
    }

    override fun reply(key: String, body: String, attachments: List<File>): Completable {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.getFeedback().createMessage(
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
                updateCachedConversationMessages(message)
            }
            .doOnError { SLog.e(TAG, "[reply] response: %s", it) }
            .ignoreElement()
    }

    /**
     * Replaces the conversation with the same id. It does nothing when no list is cached and does
     * not add a conversation that is missing from the list.
     */
    private fun updateCachedConversation(response: ConversationResponse) {
        getConversations(cacheStorage)?.let { listResponse ->
            val conversations = listResponse.conversations.map {
                if (it.conversationId == response.conversationId) response else it
            }
            putConversations(cacheStorage, Conversations(conversations))
        }
    }

    /**
     * Appends without checking for an existing id, so calling this twice for one conversation
     * stores it twice.
     */
    private fun updateCachedConversations(response: ConversationResponse) {
        val cache = getConversations(cacheStorage)
        val conversations = if (cache != null) {
            cache.conversations.plus(response)
        } else {
            listOf(response)
        }
        putConversations(cacheStorage, Conversations(conversations))
        cachedTicketsSubject.onNext(conversations.mapToDomain(cacheStorage))
    }

    /**
     * Without a cached list this does nothing, and observers are not notified. Conversations not
     * in the list never receive the message.
     */
    private fun updateCachedConversationsMessages(response: MessageResponse) {
        val cache = getConversations(cacheStorage)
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
            putConversations(cacheStorage, Conversations(conversations))
            cachedTicketsSubject.onNext(conversations.mapToDomain(cacheStorage))
        }
    }

    /**
     * A null conversation id or an uncached conversation leaves the cache unchanged.
     */
    private fun updateCachedConversationMessages(response: MessageResponse) {
        response.conversationId?.let { conversationId ->
            getConversation(cacheStorage, conversationId)?.let { conversationResponse ->
                val cachedMessages = conversationResponse.messages
                val messages = if (cachedMessages != null) {
                    cachedMessages.plus(response)
                } else {
                    listOf(response)
                }
                val copy = conversationResponse.copy(messages = messages)
                putConversation(cacheStorage, copy)
            }
        }
    }

    override fun observeTickets(): Flowable<List<Ticket>> {
        // LATEST keeps only the newest list when the consumer is slow. Tickets with no comments
        // are hidden, and the rest are sorted newest-updated first.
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

    override fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket> {
        val cached: Flowable<Ticket> = cachedTicketsSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { list -> list.firstOrNull { it.key == key } }
        // A ticket key that is not an Int fails the remote part here before any subscription.
        val remote = observeConversation(key.safeMapTicketKey(), autoUpdate)
        // Emits from both the shared ticket list and the looper, so the same ticket can arrive
        // twice for one change.
        return cached.mergeWith(remote)
            .map { item ->
                item.update()
            }
            .flatMap { ticket ->
                if (ticket.unread) {
                    updateLastSeen(key)
                        .doOnComplete {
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
        return getComponentAndContactId().toFlowable()
            .doOnSubscribe {
                // Persisting the selected conversation is what lets onSessionStarted resume
                // polling for the conversation that is currently open.
                putSelectedConversation(cacheStorage, SelectedConversation(conversationId))
            }
            .flatMap { pair ->
                val (component, chatwootContactId) = pair
                val looper = component.chatwootUpdateLooper
                looper.conversationId = conversationId
                looper.start(chatwootContactId, conversationId)
                looper.state
                    .filter { it is LooperStateSucceed }
                    .map { it as LooperStateSucceed }
                    .doOnNext { state -> updateConversation(state.conversation) }
                    .map { state -> state.conversation.mapToDomain(cacheStorage) }
                    .doFinally {
                        // Only with autoUpdate is the looper stopped and the selection cleared
                        // when the stream ends or is cancelled; otherwise both stay set and
                        // onSessionStarted will restart the looper for this conversation.
                        if (autoUpdate) {
                            putSelectedConversation(cacheStorage, SelectedConversation(null))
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

    private fun updateConversation(conversation: ConversationResponse) {
        // A conversation without an id cannot be matched to a ticket or a cache entry.
        if (conversation.conversationId == null) {
            SLog.v(TAG, "[updateConversation] conversationId is null, skipping update")
            return
        }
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
        putConversation(cacheStorage, conversation)
        // Keeps the observed ticket list, the single-conversation cache and the conversation list
        // cache in step.
        updateCachedConversation(conversation)
    }

    private fun updateLastSeen(key: String): Completable {
        return getComponentAndContactId().flatMap { pair ->
            val (component, chatwootContactId) = pair
            component.client.getFeedback().updateLastSeen(
                contactId = chatwootContactId,
                conversationId = key.safeMapTicketKey()
            )
        }
            .subscribeOn(scheduler)
            .flatMapCompletable { Completable.complete() }
            .doOnComplete { SLog.v(TAG, "[updateLastSeen] completed") }
            .doOnComplete {
                putIssueReadStatus(
                    cacheStorage = cacheStorage,
                    ticketId = key,
                    readStatus = TicketReadStatus(unread = false, readAt = timeProvider.getNow())
                )
            }
            .doOnError { SLog.e(TAG, "[updateLastSeen] failed: %s", it) }
    }

    private fun updateReadStatusFromCache(key: String) {
        cachedTicketsSubject.value?.let { list ->
            val updatedList = list.map { item ->
                if (item.key == key) {
                    val readStatus = getIssueReadStatus(cacheStorage, ticketId = key)
                    // A ticket with no stored read status is treated as read.
                    item.copy(unread = readStatus?.unread ?: false)
                } else {
                    item
                }
            }
            cachedTicketsSubject.onNext(updatedList)
        }
    }

    private fun List<File>.mapToMultiParts(): List<MultipartBody.Part> {
        return map { file ->
            val requestFile: RequestBody =
                if (file.absolutePath.contains(".log")) {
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
     * Any key that is not a valid Int, such as "", "abc" or a value past Int range like
     * "9999999999", becomes EmptyConversationIdException.
     */
    private fun String.safeMapTicketKey(): Int {
        try {
            return this.toInt()
        } catch (exception: Exception) {
            throw EmptyConversationIdException()
        }
    }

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
        execute(scheduler) {
            val selectedConversation = getSelectedConversation(cacheStorage)
            SLog.v(TAG, "[onSessionStarted] selectedConversation: %s", selectedConversation)
            val tickets = cachedTicketsSubject.value
            // The subject starts as an empty list, so nothing restarts until tickets have been
            // loaded in this session.
            if (tickets.isNullOrEmpty().not()) {
                selectedConversation
                    ?.conversationId
                    ?.let { conversationId ->
                        getComponentAndContactId()
                            .map { pair ->
                                val (component, chatwootContactId) = pair
                                // This subscription is not kept, so it cannot be cancelled here,
                                // and its errors are only logged.
                                with(component.chatwootUpdateLooper) {
                                    start(chatwootContactId, conversationId)
                                }
                            }
                            .doOnError { SLog.d(TAG, "[onSessionStarted] failed: %s", it) }
                            .subscribe()
                    }
                    ?: SLog.w(TAG, "[onSessionStarted] selectedConversation is null")
            } else {
                SLog.w(TAG, "[onSessionStarted] tickets is undefined")
            }
        }
    }

    override fun onSessionStopped() {
        execute(scheduler) {
            val selectedConversation = getSelectedConversation(cacheStorage)
            SLog.v(TAG, "[onSessionStopped] selectedConversation: %s", selectedConversation)
            selectedConversation
                ?.conversationId
                ?.let { conversationId ->
                    getComponentAndContactId()
                        .map { pair ->
                            val (component) = pair
                            // The selected conversation is left in the cache, so the next
                            // onSessionStarted can start the looper again.
                            with(component.chatwootUpdateLooper) {
                                stop(conversationId)
                            }
                        }
                        .doOnError { SLog.d(TAG, "[onSessionStopped] failed: %s", it) }
                        .subscribe()
                }
                ?: SLog.w(TAG, "[onSessionStopped] selectedConversation is null")
        }
    }

    /**
     * The draft is stored first, and the listed ticket is updated only after that write succeeds;
     * a ticket that is not in the list only gets the stored draft.
     */
    override fun setTicketDraft(key: String, draft: Draft): Completable {
        return Completable.fromAction {
            putTicketDraft(cacheStorage, key, draft)
        }
            .subscribeOn(scheduler)
            .doOnComplete {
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
