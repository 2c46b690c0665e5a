/*
 * Resolves the contact id for a given ChatwootClient as a Single that emits once or fails.
 */
package ru.bravania.sdk.chatwoot.domain

import io.reactivex.Single
import ru.bravania.lib.chatwoot.ChatwootClient
import ru.bravania.sdk.chatwoot.domain.model.ChatwootContactId

interface ChatwootContactIdProvider {
    fun getChatwootContactId(chatwootClient: ChatwootClient): Single<ChatwootContactId>
}
