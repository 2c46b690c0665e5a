/*
 * Fans each authentication callback out to every registered listener and is itself a listener, so
 * callers need only one target. Every operation locks the same set, so registration and dispatch
 * never interleave.
 */
package ru.bravania.lib.slid.auth

import ru.bravania.lib.slid.exception.SlidAuthenticationException

class SlidAuthenticationListeners(
        private val listeners: HashSet<SlidAuthenticationListener> = HashSet()) : SlidAuthenticationListener {

    override fun onAuthenticated(userId: Long, userToken: String, authContactId: Long?) {
        // The lock is held through the callbacks, so other threads that add or remove listeners
        // wait until dispatch finishes.
        synchronized(listeners) {
            // A copy is iterated, so listeners may add or remove listeners from inside a callback.
            listeners.toList().forEach { it.onAuthenticated(userId, userToken, authContactId) }
        }
    }

    override fun onUnauthenticated() {
        synchronized(listeners) {
            listeners.toList().forEach { it.onUnauthenticated() }
        }
    }

    override fun onUnauthenticated(e: SlidAuthenticationException) {
        synchronized(listeners) {
            listeners.toList().forEach { it.onUnauthenticated(e) }
        }
    }

    fun addAuthenticationListener(listener: SlidAuthenticationListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeAuthenticationListener(listener: SlidAuthenticationListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

}
