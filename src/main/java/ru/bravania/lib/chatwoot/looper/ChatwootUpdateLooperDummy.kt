/*
 * A looper that does nothing: its state stream never emits and each command only writes a verbose
 * log line, so callers can run without polling.
 */
package ru.bravania.lib.chatwoot.looper

import io.reactivex.Flowable
import ru.bravania.lib.chatwoot.looper.model.LooperState
import ru.bravania.lib.log.SLog

object ChatwootUpdateLooperDummy : ChatwootUpdateLooper {

  /**
   * never() emits nothing, not even an initial Idle, so subscribers simply wait.
   */
  override val state: Flowable<LooperState> =
      Flowable.never<LooperState>()

  override fun start(contactId: String, conversationId: Int) {
    SLog.v(TAG, "[start] conversationId: %s", conversationId)
  }

  override fun setConversationId(conversationId: Int) {
    SLog.v(TAG, "[setConversationId] conversationId: %s", conversationId)
  }

  override fun forceUpdate(contactId: String, conversationId: Int) {
    SLog.v(TAG, "[forceUpdate] conversationId: %s", conversationId)
  }

  override fun stop(conversationId: Int) {
    SLog.v(TAG, "[stop] no args")
  }
}

private const val TAG = "ChatwootUpdateLooperDummy"
