/*
 * Wraps a receiver's goAsync and finish, reporting start and stop to the application when its
 * context is a LifecycleApplication.
 */
package ru.bravania.lib.std.lifecycle.android

import android.content.BroadcastReceiver
import android.content.Context

class ReceiverHelper(
        private val context: Context,
        private val receiver: BroadcastReceiver
) {

    /**
     * Null until goAsync; cleared by finish, so a second finish does nothing.
     */
    private var pendingResult: BroadcastReceiver.PendingResult? = null

    fun goAsync() {
        dispatchStarted()
        pendingResult = receiver.goAsync()
    }

    fun finish() {
        pendingResult?.let {
            it.finish()
            pendingResult = null
            // The stop is dispatched only after the real finish has run.
            dispatchStopped()
        }
    }

    private fun dispatchStarted() {
        (context.applicationContext as? LifecycleApplication)?.dispatchReceiverStarted(receiver)
    }

    private fun dispatchStopped() {
        (context.applicationContext as? LifecycleApplication)?.dispatchReceiverStopped(receiver)
    }
}
