// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only PushApi names this type.
package ru.rustore.sdk.pushclient.api

/**
 * Receives the payload of a push by its message id.
 */
fun interface PayloadCallback {
    fun onPayload(payload: Map<String, String>)
}
