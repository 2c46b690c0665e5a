/*
 * Write side of the finished stream, which reports a session id as finished.
 */
package ru.bravania.sdk.confirmation.data

interface ConfirmationFinishedEmitter {
    fun emit(sessionId: String)
}
