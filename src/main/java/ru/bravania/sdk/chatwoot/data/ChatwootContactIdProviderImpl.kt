/*
 * Resolves the Chatwoot contact id for the current user, trying the cache first and the server
 * second. getChatwootContactId asks the cache, and only if that is empty does it subscribe to the
 * remote path. The remote path reads the SLID account list for an entry of CHATWOOT_CATEGORY. If
 * none exists, it creates a Chatwoot contact from the user's login, attaches it to SLID and caches
 * it. Cache reads and writes go through the CacheStorage extensions under one key, and only newly
 * created ids are written back.
 */
@file:JvmName("ChatwootContactIdProviderImplKt")
@file:JvmMultifileClass

package ru.bravania.sdk.chatwoot.data

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.chatwoot.ChatwootClient
import ru.bravania.lib.chatwoot.model.contact.ContactRequest
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.chatwoot.domain.ChatwootContactIdProvider
import ru.bravania.sdk.chatwoot.domain.EmptyContactIdException
import ru.bravania.sdk.chatwoot.domain.model.ChatwootContactId
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry

/**
 * The remote lookup maps a missing account, or a missing sourceId, to this value, and flatMap
 * treats a match as "no contact yet".
 */
private const val EMPTY_STRING = ""

private const val TAG = "ChatwootContactIdProvider"

internal class ChatwootContactIdProviderImpl(
    private val slidClient: SlidClient,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : ChatwootContactIdProvider {

    /**
     * An error from the cache read propagates as is; only an empty result falls through to the
     * remote path.
     */
    override fun getChatwootContactId(chatwootClient: ChatwootClient): Single<ChatwootContactId> {
        return getChatwootContactIdLocal()
            .switchIfEmpty(getChatwootContactIdRemote(chatwootClient))
    }

    private fun getChatwootContactIdLocal(): Maybe<ChatwootContactId> =
        Maybe.defer { cacheStorage.getChatwootContactId().let { cacheContactId ->
            SLog.v(TAG, "[getChatwootContactIdLocal] cacheContactId: %s", cacheContactId)
            // Only ttl is checked here. A missing or expired entry yields an empty Maybe, which
            // sends the caller to the server.
            if (cacheContactId != null && !isExpired(cacheContactId)) {
                Maybe.just(cacheContactId.data)
            } else {
                Maybe.empty()
            }
        } }
            .doOnSuccess { contactId ->
                SLog.v(TAG, "[getChatwootContactIdLocal] contactId: %s", contactId)
            }
            .doOnError { error ->
                SLog.e(TAG, "[getChatwootContactIdLocal] failed: %s", error)
            }

    /**
     * Uses the sourceId of the first account in CHATWOOT_CATEGORY. observeOn moves the flatMap,
     * and any contact creation, onto the injected scheduler.
     */
    private fun getChatwootContactIdRemote(chatwootClient: ChatwootClient): Single<ChatwootContactId> =
        slidClient.getChatwoot().getAccounts()
            .map { profile ->
                profile.accounts?.accounts
                    ?.firstOrNull { it.category == CHATWOOT_CATEGORY }
                    ?.sourceId ?: ""
            }
            .observeOn(scheduler)
            .flatMap { contactId ->
                if (contactId != EMPTY_STRING) {
                    Single.just(ChatwootContactId(contactId))
                } else {
                    createChatwootContactId(chatwootClient)
                }
            }
            .doOnSubscribe {
                SLog.v(TAG, "[getChatwootContactIdRemote] no args")
            }
            .doOnSuccess { contactId ->
                SLog.v(TAG, "[getChatwootContactIdRemote] contactId: %s", contactId)
            }
            .doOnError { error ->
                SLog.e(TAG, "[getChatwootContactIdRemote] failed: %s", error)
            }

    /**
     * The cache is written only after both contact creation and SLID attachment succeed. If either
     * fails, the next call runs the whole creation again. A null sourceId fails the chain with
     * EmptyContactIdException.
     */
    private fun createChatwootContactId(chatwootClient: ChatwootClient): Single<ChatwootContactId> =
        slidClient.getUser()
            .profile(false)
            .flatMap { profile ->
                chatwootClient.feedback.createContact(
                    ContactRequest(profile.user?.login)
                )
            }
            .subscribeOn(scheduler)
            .map { contact ->
                contact.sourceId ?: throw EmptyContactIdException()
            }
            .flatMap { contactId ->
                attachContactId(contactId)
                    .map {
                        ChatwootContactId(contactId)
                    }
            }
            .doOnSuccess { contactId ->
                cacheStorage.putChatwootContactId(createEntry(contactId))
            }
            .doOnSuccess { contactId ->
                SLog.v(TAG, "[createChatwootContactId] succeed: %s", contactId)
            }
            .doOnError { error ->
                SLog.e(TAG, "[createChatwootContactId] failed: %s", error)
            }

    /**
     * Registering the id in SLID under CHATWOOT_CATEGORY lets later remote lookups find it without
     * creating a new contact.
     */
    private fun attachContactId(contactId: String): Single<None> =
        slidClient.getChatwoot().attachAccount(contactId, CHATWOOT_CATEGORY)
            .subscribeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[attachContactId] contactId: %s", contactId)
            }
            .doOnSuccess {
                SLog.v(TAG, "[attachContactId] succeed")
            }
            .doOnError { error ->
                SLog.e(TAG, "[attachContactId] failed: %s", error)
            }

    /**
     * With now = 0 the entry gets the timestamps 0, 86,400,000 and 43,200,000, that is 24 and 12
     * hours in milliseconds.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now
        return TypedEntry(data, now, now + EXPIRED, now + SOFT_EXPIRED)
    }

    /**
     * Uses a strict comparison, so an entry whose ttl equals the current time still counts as
     * valid.
     */
    private fun <T> isExpired(entry: TypedEntry<T>) = entry.ttl < timeProvider.now

}
