/*
 * Contract for a conversation polling loop: callers start, redirect, force or stop it and watch
 * its states.
 */
package ru.bravania.lib.chatwoot.looper

import io.reactivex.Flowable
import ru.bravania.lib.chatwoot.looper.model.LooperState

interface ChatwootUpdateLooper {

  val state: Flowable<LooperState>

  fun start(contactId: String, conversationId: Int)

  fun setConversationId(conversationId: Int)

  fun forceUpdate(contactId: String, conversationId: Int)

  fun stop(conversationId: Int)
}
