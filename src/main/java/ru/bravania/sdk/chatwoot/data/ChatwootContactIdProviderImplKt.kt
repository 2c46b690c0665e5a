/*
 * Holds the shared cache key, account category and lifetimes used by the contact id provider. The
 * CacheStorage extensions read and write the contact id entry under that single key.
 */
@file:JvmName("ChatwootContactIdProviderImplKt")
@file:JvmMultifileClass

package ru.bravania.sdk.chatwoot.data

import ru.bravania.sdk.chatwoot.domain.model.ChatwootContactId
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry

internal const val KEY_CHATWOOT_CONTACT_ID = "chatwootContactId"
internal const val CHATWOOT_CATEGORY = "android"

/**
 * A full day in milliseconds, 86,400,000; SOFT_EXPIRED is half of it.
 */
internal const val EXPIRED = 24 * 60 * 60 * 1000L
internal const val SOFT_EXPIRED = 12 * 60 * 60 * 1000L

internal fun CacheStorage.getChatwootContactId(): TypedEntry<ChatwootContactId>? = get(KEY_CHATWOOT_CONTACT_ID, ChatwootContactId::class.java)

internal fun CacheStorage.putChatwootContactId(entry: TypedEntry<ChatwootContactId>) = put(KEY_CHATWOOT_CONTACT_ID, entry)
