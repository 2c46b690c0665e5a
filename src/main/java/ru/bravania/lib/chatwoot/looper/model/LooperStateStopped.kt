/*
 * Stopped state carrying ids; like Started, it sits outside the ongoing branch.
 */
package ru.bravania.lib.chatwoot.looper.model

data class LooperStateStopped(
    val contactId: String,
    val conversationId: Int
) : LooperState()
