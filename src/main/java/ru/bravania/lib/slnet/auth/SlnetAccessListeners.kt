/*
 * Sends each denial to every registered listener. One lock on the set guards add, remove and
 * dispatch, so registration cannot interleave with a broadcast from another thread.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

class SlnetAccessListeners(
    private val listeners: HashSet<SlnetAccessListener> = hashSetOf()
): SlnetAccessListener {

    override fun onUnauthorized(reason: SlnetUnauthorizedException) {
        synchronized(listeners) {
            // Iterates over a copy because the lock is reentrant: a listener that adds or removes
            // listeners on this thread during dispatch would otherwise break the iteration.
            listeners.toList().forEach { it.onUnauthorized(reason) }
        }
    }

    override fun onUnauthenticated(reason: SlnetUnauthenticatedException) {
        synchronized(listeners) {
            listeners.toList().forEach { it.onUnauthenticated(reason) }
        }
    }

    fun addListener(listener: SlnetAccessListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: SlnetAccessListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }
}
