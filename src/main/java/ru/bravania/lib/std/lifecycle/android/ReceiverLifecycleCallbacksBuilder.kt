/*
 * Fluent builder that gathers optional start and stop lambdas and turns them into a
 * ReceiverLifecycleCallbacks. build copies the current lambdas into a new Callbacks object, so
 * later builder calls do not change callbacks already built.
 */
package ru.bravania.lib.std.lifecycle.android

import android.content.BroadcastReceiver

class ReceiverLifecycleCallbacksBuilder {

    /**
     * Any lambda left unset makes its callback a no-op.
     */
    private class Callbacks(builder: ReceiverLifecycleCallbacksBuilder) : ReceiverLifecycleCallbacks {

        private var onReceiverStarted: ((BroadcastReceiver) -> Unit)? = null
        private var onReceiverStopped: ((BroadcastReceiver) -> Unit)? = null

        init {
            this.onReceiverStarted = builder.onReceiverStarted
            this.onReceiverStopped = builder.onReceiverStopped
        }

        override fun onReceiverStarted(receiver: BroadcastReceiver) {
            onReceiverStarted?.invoke(receiver)
        }

        override fun onReceiverStopped(receiver: BroadcastReceiver) {
            onReceiverStopped?.invoke(receiver)
        }
    }

    private var onReceiverStarted: ((BroadcastReceiver) -> Unit)? = null
    private var onReceiverStopped: ((BroadcastReceiver) -> Unit)? = null

    /**
     * Setting a lambda again replaces the earlier one; the builder is returned for chaining.
     */
    fun onReceiverStarted(
            callback: ((BroadcastReceiver) -> Unit)
    ): ReceiverLifecycleCallbacksBuilder {
        onReceiverStarted = callback
        return this
    }

    fun onReceiverStopped(
            callback: ((BroadcastReceiver) -> Unit)
    ): ReceiverLifecycleCallbacksBuilder {
        onReceiverStopped = callback
        return this
    }

    fun build(): ReceiverLifecycleCallbacks = Callbacks(this)
}
