// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. There is no RuStore host app or push server on this machine: the client hands out a
// token of its own, made once per process and kept until deleteToken, so the app's token
// registration runs; pushes reach the app only through RuStoreMessagingService.
package ru.rustore.sdk.pushclient

import java.util.UUID
import ru.rustore.sdk.core.tasks.Task

object RuStorePushClient {

    private var token: String? = null

    fun getToken(): Task<String> {
        val current = synchronized(this) {
            token ?: UUID.randomUUID().toString().also { token = it }
        }
        return Task.succeeded(current)
    }

    fun deleteToken(): Task<Unit> {
        synchronized(this) { token = null }
        return Task.succeeded(Unit)
    }
}
